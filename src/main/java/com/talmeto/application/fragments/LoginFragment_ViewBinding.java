/*
 * Connects a LoginFragment to its inflated view. The constructor finds the email field and three
 * buttons in the source view, stores them in the fragment's fields, and sends clicks on all three
 * buttons to the fragment's one onViewClicked handler. It keeps its own references to the
 * clickable views so that unbind can detach their listeners later. unbind may run only once,
 * because it clears target and a second call throws.
 */
package com.talmeto.application.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talmeto.application.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Held only so that unbind can remove this view's click listener; the same applies to the two
   * fields below.
   */
  private View buttonLoginView;

  private View buttonSignupView;

  private View fabChatSupportView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", AppCompatEditText.class);
    // The description string names the field and the handler, and it is used in the error that
    // findRequiredView raises when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.buttonLogin, "field 'buttonLogin' and method 'onViewClicked'");
    target.buttonLogin = Utils.castView(view, R.id.buttonLogin, "field 'buttonLogin'", AppCompatButton.class);
    buttonLoginView = view;
    // The debouncing listener swallows rapid repeat clicks, so one tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSignup, "field 'buttonSignup' and method 'onViewClicked'");
    target.buttonSignup = Utils.castView(view, R.id.buttonSignup, "field 'buttonSignup'", AppCompatButton.class);
    buttonSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabChatSupport, "field 'fabChatSupport' and method 'onViewClicked'");
    target.fabChatSupport = Utils.castView(view, R.id.fabChatSupport, "field 'fabChatSupport'", FloatingActionButton.class);
    fabChatSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Guards against a double unbind; target is cleared right after, so a second call always lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextEmail = null;
    target.buttonLogin = null;
    target.buttonSignup = null;
    target.fabChatSupport = null;

    // Listeners are removed because each one captures target, and a view that outlives the
    // fragment would otherwise keep it reachable.
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
    buttonSignupView.setOnClickListener(null);
    buttonSignupView = null;
    fabChatSupportView.setOnClickListener(null);
    fabChatSupportView = null;
  }
}
