/*
 * Ties HelpFragment's four view fields to its layout and routes clicks on the back image and the
 * chat button to onViewClicked. The two clickable views are also kept in their own fields, so
 * unbind can remove their listeners after the target's fields are cleared.
 */
package com.talmeto.application.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talmeto.application.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  private View imageViewBackView;

  private View fabChatSupportView;

  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view fails with a message
    // saying what needed it.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // A DebouncingOnClickListener ignores a click that follows another before the main thread
    // moves on, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", AppCompatTextView.class);
    target.recyclerViewHelp = Utils.findRequiredViewAsType(source, R.id.recyclerViewHelp, "field 'recyclerViewHelp'", RecyclerView.class);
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
    HelpFragment target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.toolBarTitle = null;
    target.recyclerViewHelp = null;
    target.fabChatSupport = null;

    // Removing the listeners drops their hold on the fragment, which the views would otherwise
    // keep after unbind.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    fabChatSupportView.setOnClickListener(null);
    fabChatSupportView = null;
  }
}
