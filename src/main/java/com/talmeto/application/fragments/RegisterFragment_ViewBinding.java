/*
 * Connects a RegisterFragment to its inflated layout. The constructor finds each required view by
 * id and stores it in the fragment's matching field. It gives the country text, country layout,
 * register button, chat button, state text and state layout a click listener that forwards to the
 * fragment's onViewClicked. Those six clickable views are also held here, so unbind can remove
 * their listeners after the fragment's fields are cleared. Each binding supports one unbind; a
 * second call throws.
 */
package com.talmeto.application.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talmeto.application.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RegisterFragment target;

  /**
   * This and the following five fields exist only so unbind can reach the clickable views once the
   * fragment's own fields are null.
   */
  private View view7f0a00b8;

  private View view7f0a00ab;

  private View view7f0a0097;

  private View view7f0a01a7;

  private View view7f0a00d4;

  private View view7f0a00b2;

  /**
   * Each required lookup fails at once if the layout lacks the id or the view has another type,
   * and the quoted text names the field in that error. Once construction finishes, every bound
   * field on the fragment is therefore non-null.
   */
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", AppCompatEditText.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.editTextCountry, "field 'editTextCountry' and method 'onViewClicked'");
    target.editTextCountry = Utils.castView(view, R.id.editTextCountry, "field 'editTextCountry'", AppCompatTextView.class);
    view7f0a00ab = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // This keeps a quick double tap from opening a picker twice or sending the registration twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCountry, "field 'layoutCountry' and method 'onViewClicked'");
    target.layoutCountry = Utils.castView(view, R.id.layoutCountry, "field 'layoutCountry'", LinearLayout.class);
    view7f0a00b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewCountryCode = Utils.findRequiredViewAsType(source, R.id.textViewCountryCode, "field 'textViewCountryCode'", AppCompatTextView.class);
    target.editTextMobileNo = Utils.findRequiredViewAsType(source, R.id.editTextMobileNo, "field 'editTextMobileNo'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.buttonRegister, "field 'buttonRegister' and method 'onViewClicked'");
    target.buttonRegister = Utils.castView(view, R.id.buttonRegister, "field 'buttonRegister'", AppCompatButton.class);
    view7f0a00b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabChatSupport, "field 'fabChatSupport' and method 'onViewClicked'");
    target.fabChatSupport = Utils.castView(view, R.id.fabChatSupport, "field 'fabChatSupport'", FloatingActionButton.class);
    view7f0a01a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextReferralCode = Utils.findRequiredViewAsType(source, R.id.editTextReferralCode, "field 'editTextReferralCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.editTextState, "field 'editTextState' and method 'onViewClicked'");
    target.editTextState = Utils.castView(view, R.id.editTextState, "field 'editTextState'", AppCompatTextView.class);
    view7f0a0097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutState, "field 'layoutState' and method 'onViewClicked'");
    target.layoutState = Utils.castView(view, R.id.layoutState, "field 'layoutState'", LinearLayout.class);
    view7f0a00d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextPinCode = Utils.findRequiredViewAsType(source, R.id.editTextPinCode, "field 'editTextPinCode'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    // The fragment is held in a local variable so its fields can still be cleared after
    // this.target is set to null.
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the view tree. Any later
    // dereference of them in the fragment throws a NullPointerException.
    target.editTextEmail = null;
    target.editTextName = null;
    target.editTextCountry = null;
    target.layoutCountry = null;
    target.textViewCountryCode = null;
    target.editTextMobileNo = null;
    target.buttonRegister = null;
    target.fabChatSupport = null;
    target.editTextReferralCode = null;
    target.editTextState = null;
    target.layoutState = null;
    target.editTextPinCode = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures the fragment.
    view7f0a00ab.setOnClickListener(null);
    view7f0a00ab = null;
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
    view7f0a01a7.setOnClickListener(null);
    view7f0a01a7 = null;
    view7f0a0097.setOnClickListener(null);
    view7f0a0097 = null;
    view7f0a00d4.setOnClickListener(null);
    view7f0a00d4 = null;
  }
}
