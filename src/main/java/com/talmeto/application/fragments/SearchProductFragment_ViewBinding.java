/*
 * Connects a SearchProductFragment to its inflated layout. Each required view, including the
 * search field, the results list and the refresh layout, is found by id and stored in the
 * fragment's field. The back image and the chat button get listeners that pass clicks to the
 * fragment's onViewClicked. unbind clears those fields and listeners, and throws if it runs a
 * second time.
 */
package com.talmeto.application.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talmeto.application.R;

public class SearchProductFragment_ViewBinding implements Unbinder {
  private SearchProductFragment target;

  /**
   * The two clickable views are kept here because unbind sets the fragment's fields to null before
   * it removes their listeners.
   */
  private View view7f0a0134;

  private View view7f0a01a7;

  /**
   * A missing or wrongly typed view fails during construction, and the quoted text names the field
   * in that error. Each listener drops a repeat click that arrives before the previous one has
   * been handled.
   */
  public SearchProductFragment_ViewBinding(final SearchProductFragment target, View source) {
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
    target.toolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbarSearch, "field 'toolbarSearch'", AppCompatEditText.class);
    target.layoutBalance = Utils.findRequiredViewAsType(source, R.id.layoutBalance, "field 'layoutBalance'", LinearLayout.class);
    target.recyclerViewItemsListSearch = Utils.findRequiredViewAsType(source, R.id.recyclerViewItemsListSearch, "field 'recyclerViewItemsListSearch'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fabChatSupport, "field 'fabChatSupport' and method 'onViewClicked'");
    target.fabChatSupport = Utils.castView(view, R.id.fabChatSupport, "field 'fabChatSupport'", FloatingActionButton.class);
    view7f0a01a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Setting this.target to null first makes a second unbind throw instead of clearing the fields
    // again.
    SearchProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageViewBack = null;
    target.toolbarSearch = null;
    target.layoutBalance = null;
    target.recyclerViewItemsListSearch = null;
    target.swipeRefresh = null;
    target.fabChatSupport = null;

    // Detaching the listeners stops the views from referencing the fragment through the target
    // captured by each listener.
    view7f0a0134.setOnClickListener(null);
    view7f0a0134 = null;
    view7f0a01a7.setOnClickListener(null);
    view7f0a01a7 = null;
  }
}
