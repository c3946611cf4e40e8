/*
 * Binds ImageDetailsFragment's pager, indicator and back image to views in an inflated layout and
 * routes the back image's clicks to onViewClicked. Each lookup fails when the id is missing or the
 * view type differs. The clicked view is kept in view2131296496 so unbind can detach its listener.
 * unbind nulls the three fields and clears that listener.
 */
package com.talmeto.application.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmeto.application.R;
import com.viewpagerindicator.CirclePageIndicator;

public class ImageDetailsFragment_ViewBinding implements Unbinder {
  private ImageDetailsFragment target;

  private View view2131296496;

  public ImageDetailsFragment_ViewBinding(final ImageDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.vpFullProductImages = Utils.findRequiredViewAsType(source, R.id.vpFullProductImages, "field 'vpFullProductImages'", ViewPager.class);
    target.indicatorViewpager = Utils.findRequiredViewAsType(source, R.id.indicatorViewpager, "field 'indicatorViewpager'", CirclePageIndicator.class);
    // The view is looked up untyped first so the same reference can be stored and given a
    // listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, which lets the fragment's switch match it by id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageDetailsFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpFullProductImages = null;
    target.indicatorViewpager = null;
    target.imageViewBack = null;

    view2131296496.setOnClickListener(null);
    view2131296496 = null;
  }
}
