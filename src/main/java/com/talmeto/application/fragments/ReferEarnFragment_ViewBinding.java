/*
 * Connects a ReferEarnFragment to its inflated layout. The constructor finds each required view in
 * the given root and stores it in the matching fragment field. Clicks on the back image, chat
 * button, copy-code text and share image all go to the fragment's single onViewClicked method.
 * Those four clickable views are also kept in private fields, so unbind can detach their listeners
 * after the fragment fields have been cleared. unbind can run only once per instance; a second
 * call throws.
 */
package com.talmeto.application.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talmeto.application.R;

public class ReferEarnFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks a binding that has already been cleared and makes
   * a repeated unbind throw.
   */
  private ReferEarnFragment target;

  /**
   * This and the three fields below hold the clickable views only so unbind can still reach them
   * after the fragment's own fields are set to null.
   */
  private View view7f0a0134;

  private View view7f0a01a7;

  private View view7f0a0221;

  private View view7f0a0136;

  /**
   * A view that is missing or of the wrong type fails here, during construction, and the quoted
   * text names the field in that error. Each click listener drops a repeat click that arrives
   * before the previous one has been handled. It then passes the clicked view on, so onViewClicked
   * can tell the four sources apart by id.
   */
  public ReferEarnFragment_ViewBinding(final ReferEarnFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    view7f0a0134 = view;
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
    view7f0a01a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewReferalCode = Utils.findRequiredViewAsType(source, R.id.textViewReferalCode, "field 'textViewReferalCode'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.txtCopyCode, "field 'txtCopyCode' and method 'onViewClicked'");
    target.txtCopyCode = Utils.castView(view, R.id.txtCopyCode, "field 'txtCopyCode'", AppCompatTextView.class);
    view7f0a0221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewShare, "field 'imageViewShare' and method 'onViewClicked'");
    target.imageViewShare = Utils.castView(view, R.id.imageViewShare, "field 'imageViewShare'", AppCompatImageView.class);
    view7f0a0136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewDesc = Utils.findRequiredViewAsType(source, R.id.textViewDesc, "field 'textViewDesc'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for the field clearing below, after this.target
    // has been set to null.
    ReferEarnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageViewBack = null;
    target.toolBarTitle = null;
    target.layoutBalance = null;
    target.fabChatSupport = null;
    target.textViewReferalCode = null;
    target.txtCopyCode = null;
    target.imageViewShare = null;
    target.textViewDesc = null;

    // Listeners are removed through the kept references because the fragment fields are already
    // null by this point. Without this step the views would keep listeners that capture the
    // fragment.
    view7f0a0134.setOnClickListener(null);
    view7f0a0134 = null;
    view7f0a01a7.setOnClickListener(null);
    view7f0a01a7 = null;
    view7f0a0221.setOnClickListener(null);
    view7f0a0221 = null;
    view7f0a0136.setOnClickListener(null);
    view7f0a0136 = null;
  }
}
