/*
 * Wires VerifyOtpFragment's fields and clicks to the layout. The constructor finds each view by
 * id, casts it and stores it on the fragment, and gives the submit, change-email and chat buttons
 * debouncing listeners that call onViewClicked. unbind may run once; it nulls those fields and
 * detaches the listeners.
 */
package com.talmeto.application.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talmeto.application.R;

public class VerifyOtpFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private VerifyOtpFragment target;

  private View buttonSubmitView;

  private View buttonChangeEmailView;

  private View fabChatSupportView;

  public VerifyOtpFragment_ViewBinding(final VerifyOtpFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException here, with the field named in
    // the message.
    target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textViewNumber, "field 'textViewNumber'", AppCompatTextView.class);
    target.editTextVerificationCode = Utils.findRequiredViewAsType(source, R.id.editTextVerificationCode, "field 'editTextVerificationCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit' and method 'onViewClicked'");
    target.buttonSubmit = Utils.castView(view, R.id.buttonSubmit, "field 'buttonSubmit'", AppCompatButton.class);
    buttonSubmitView = view;
    // All three buttons report to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonChangeEmail, "field 'buttonChangeEmail' and method 'onViewClicked'");
    target.buttonChangeEmail = Utils.castView(view, R.id.buttonChangeEmail, "field 'buttonChangeEmail'", AppCompatButton.class);
    buttonChangeEmailView = view;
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
    VerifyOtpFragment target = this.target;
    // A second unbind is rejected because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewNumber = null;
    target.editTextVerificationCode = null;
    target.buttonSubmit = null;
    target.buttonChangeEmail = null;
    target.fabChatSupport = null;

    // The kept view references let the listeners be detached even though the fragment's fields are
    // already null.
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
    buttonChangeEmailView.setOnClickListener(null);
    buttonChangeEmailView = null;
    fabChatSupportView.setOnClickListener(null);
    fabChatSupportView = null;
  }
}
