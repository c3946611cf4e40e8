/*
 * Connects HomeFragment's bound fields and its chat button click to views in an inflated layout,
 * and undoes both in unbind. The constructor looks up each view by id and fails when a view is
 * absent or of the wrong type. It keeps the button in view2131296466 so that unbind can remove its
 * listener later.
 */
package com.talmeto.application.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.talmeto.application.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view2131296466;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayoutCategory = Utils.findRequiredViewAsType(source, R.id.tabLayoutCategory, "field 'tabLayoutCategory'", TabLayout.class);
    target.viewPagerHome = Utils.findRequiredViewAsType(source, R.id.viewPagerHome, "field 'viewPagerHome'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fabChatSupport, "field 'fabChatSupport' and method 'onViewClicked'");
    target.fabChatSupport = Utils.castView(view, R.id.fabChatSupport, "field 'fabChatSupport'", FloatingActionButton.class);
    view2131296466 = view;
    // The debouncing listener ignores clicks that follow too quickly, then calls the fragment's
    // no-argument onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding is allowed once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutCategory = null;
    target.viewPagerHome = null;
    target.fabChatSupport = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
  }
}
