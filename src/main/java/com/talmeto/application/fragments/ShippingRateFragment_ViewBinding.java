/*
 * Connects ShippingRateFragment's annotated fields and its click handler to the inflated layout.
 * The constructor looks up each view by id in source, casts it to the field's type and stores it
 * on the fragment. For the back image, the chat button and the check-rate button, it also keeps
 * the view and attaches a debouncing click listener that forwards to onViewClicked. unbind
 * reverses this once: it nulls the fragment's fields, detaches the three listeners and drops its
 * own references.
 */
package com.talmeto.application.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talmeto.application.R;

public class ShippingRateFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets this to null, so a second unbind call is rejected.
   */
  private ShippingRateFragment target;

  /**
   * The three clickable views are kept here as well, so unbind can still remove their listeners
   * after the fragment's fields are cleared.
   */
  private View imageViewBackView;

  private View fabChatSupportView;

  private View buttonCheckRateView;

  public ShippingRateFragment_ViewBinding(final ShippingRateFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // absent from source or the view has another type. The layout must therefore contain every id
    // listed here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // DebouncingOnClickListener ignores clicks that repeat in quick succession, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", AppCompatTextView.class);
    target.layoutBalance = Utils.findRequiredViewAsType(source, R.id.layoutBalance, "field 'layoutBalance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fabChatSupport, "field 'fabChatSupport' and method 'onViewClicked'");
    target.fabChatSupport = Utils.castView(view, R.id.fabChatSupport, "field 'fabChatSupport'", FloatingActionButton.class);
    fabChatSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextPincode = Utils.findRequiredViewAsType(source, R.id.editTextPincode, "field 'editTextPincode'", AppCompatEditText.class);
    target.editTextWeights = Utils.findRequiredViewAsType(source, R.id.editTextWeights, "field 'editTextWeights'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.buttonCheckRate, "field 'buttonCheckRate' and method 'onViewClicked'");
    target.buttonCheckRate = Utils.castView(view, R.id.buttonCheckRate, "field 'buttonCheckRate'", AppCompatButton.class);
    buttonCheckRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPincode = Utils.findRequiredViewAsType(source, R.id.layoutPincode, "field 'layoutPincode'", LinearLayout.class);
    target.recyclerViewShippingList = Utils.findRequiredViewAsType(source, R.id.recyclerViewShippingList, "field 'recyclerViewShippingList'", RecyclerView.class);
    target.textViewCountry = Utils.findRequiredViewAsType(source, R.id.textViewCountry, "field 'textViewCountry'", AppCompatTextView.class);
    target.spinnerMode = Utils.findRequiredViewAsType(source, R.id.spinnerMode, "field 'spinnerMode'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    ShippingRateFragment target = this.target;
    // Calling unbind a second time fails here instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageViewBack = null;
    target.toolBarTitle = null;
    target.layoutBalance = null;
    target.fabChatSupport = null;
    target.editTextPincode = null;
    target.editTextWeights = null;
    target.buttonCheckRate = null;
    target.layoutPincode = null;
    target.recyclerViewShippingList = null;
    target.textViewCountry = null;
    target.spinnerMode = null;

    // The listeners are removed after the fields are nulled, because these separate references
    // still hold the views.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    fabChatSupportView.setOnClickListener(null);
    fabChatSupportView = null;
    buttonCheckRateView.setOnClickListener(null);
    buttonCheckRateView = null;
  }
}
