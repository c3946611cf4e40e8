/*
 * Binds twenty views of ItemsListFragment by id and routes clicks on six of them to the fragment's
 * single onViewClicked(View). The six clickable views are layoutSort, layoutFilter, layoutGrid,
 * layoutList, btnBack and btnNext, and the fragment tells them apart by the id of the view it
 * receives. Each clickable view is also kept in its own field, so unbind can detach every listener
 * after nulling the fragment's fields. Any missing id or mismatched type makes the constructor
 * fail instead of leaving a field null.
 */
package com.talmeto.application.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmeto.application.R;

public class ItemsListFragment_ViewBinding implements Unbinder {
  private ItemsListFragment target;

  /**
   * These six fields keep the clickable views in the order they are bound: layoutSort,
   * layoutFilter, layoutGrid, layoutList, btnBack, btnNext.
   */
  private View view2131296546;

  private View view2131296535;

  private View view2131296536;

  private View view2131296538;

  private View view2131296339;

  private View view2131296347;

  public ItemsListFragment_ViewBinding(final ItemsListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewItemsList = Utils.findRequiredViewAsType(source, R.id.recyclerViewItemsList, "field 'recyclerViewItemsList'", RecyclerView.class);
    target.imgViewSort = Utils.findRequiredViewAsType(source, R.id.imgViewSort, "field 'imgViewSort'", ImageView.class);
    target.textViewSort = Utils.findRequiredViewAsType(source, R.id.textViewSort, "field 'textViewSort'", AppCompatTextView.class);
    // The layout is looked up as a plain View first, so the same reference can be stored and given
    // a listener, then cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.layoutSort, "field 'layoutSort' and method 'onViewClicked'");
    target.layoutSort = Utils.castView(view, R.id.layoutSort, "field 'layoutSort'", LinearLayout.class);
    view2131296546 = view;
    // The debouncing listener ignores clicks that follow too quickly, then passes the clicked view
    // p0 on for the id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same lookup, store and listen steps repeat for the filter, grid and list layouts, each
    // with its icon and label bound just before it.
    target.imgViewFilter = Utils.findRequiredViewAsType(source, R.id.imgViewFilter, "field 'imgViewFilter'", ImageView.class);
    target.textViewFilter = Utils.findRequiredViewAsType(source, R.id.textViewFilter, "field 'textViewFilter'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutFilter, "field 'layoutFilter' and method 'onViewClicked'");
    target.layoutFilter = Utils.castView(view, R.id.layoutFilter, "field 'layoutFilter'", LinearLayout.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgViewModule = Utils.findRequiredViewAsType(source, R.id.imgViewModule, "field 'imgViewModule'", ImageView.class);
    target.textViewGrid = Utils.findRequiredViewAsType(source, R.id.textViewGrid, "field 'textViewGrid'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutGrid, "field 'layoutGrid' and method 'onViewClicked'");
    target.layoutGrid = Utils.castView(view, R.id.layoutGrid, "field 'layoutGrid'", LinearLayout.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgViewList = Utils.findRequiredViewAsType(source, R.id.imgViewList, "field 'imgViewList'", ImageView.class);
    target.textViewList = Utils.findRequiredViewAsType(source, R.id.textViewList, "field 'textViewList'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutList, "field 'layoutList' and method 'onViewClicked'");
    target.layoutList = Utils.castView(view, R.id.layoutList, "field 'layoutList'", LinearLayout.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlViewHeader must be a LinearLayout in the layout, or the typed lookup fails.
    target.rlViewHeader = Utils.findRequiredViewAsType(source, R.id.rlViewHeader, "field 'rlViewHeader'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // Bound as a plain View, so any view type with this id is accepted.
    target.lineTopOptions = Utils.findRequiredView(source, R.id.lineTopOptions, "field 'lineTopOptions'");
    // The view with id txtEmptyMessage must be an AppCompatImageView in the layout, or binding
    // fails.
    target.txtEmptyMessage = Utils.findRequiredViewAsType(source, R.id.txtEmptyMessage, "field 'txtEmptyMessage'", AppCompatImageView.class);
    // btnBack and btnNext are bound as ImageView, even though their click handling is the same as
    // the layouts above.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnPage gets a field only; no listener is attached here.
    target.btnPage = Utils.findRequiredViewAsType(source, R.id.btnPage, "field 'btnPage'", Button.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", ImageView.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ItemsListFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment no longer holds the destroyed views.
    target.recyclerViewItemsList = null;
    target.imgViewSort = null;
    target.textViewSort = null;
    target.layoutSort = null;
    target.imgViewFilter = null;
    target.textViewFilter = null;
    target.layoutFilter = null;
    target.imgViewModule = null;
    target.textViewGrid = null;
    target.layoutGrid = null;
    target.imgViewList = null;
    target.textViewList = null;
    target.layoutList = null;
    target.rlViewHeader = null;
    target.swipeRefresh = null;
    target.lineTopOptions = null;
    target.txtEmptyMessage = null;
    target.btnBack = null;
    target.btnPage = null;
    target.btnNext = null;

    // Clearing each listener drops the anonymous class's captured reference to the fragment.
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
