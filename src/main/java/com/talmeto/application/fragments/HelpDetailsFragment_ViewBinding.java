/*
 * The constructor looks up each view in the inflated layout by id and assigns it to the matching
 * field of HelpDetailsFragment. It also wires the back image and the chat button to onViewClicked.
 * unbind reverses this: it nulls the fragment's fields and detaches the listeners, so the views no
 * longer point back at the fragment. It must run at most once per binding.
 */
package com.talmeto.application.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talmeto.application.R;

public class HelpDetailsFragment_ViewBinding implements Unbinder {
  private HelpDetailsFragment target;

  private View imageViewBackView;

  private View fabChatSupportView;

  public HelpDetailsFragment_ViewBinding(final HelpDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent from the layout,
    // so a missing view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // DebouncingOnClickListener ignores taps that arrive before the first one has been handled, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", AppCompatTextView.class);
    target.textViewHelpDetails = Utils.findRequiredViewAsType(source, R.id.textViewHelpDetails, "field 'textViewHelpDetails'", AppCompatTextView.class);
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
    HelpDetailsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.toolBarTitle = null;
    target.textViewHelpDetails = null;
    target.fabChatSupport = null;

    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    fabChatSupportView.setOnClickListener(null);
    fabChatSupportView = null;
  }
}
