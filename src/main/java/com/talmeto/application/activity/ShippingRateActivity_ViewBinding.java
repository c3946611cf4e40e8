/*
 * Binds ShippingRateActivity's placeHolder FrameLayout from the view tree and clears it in unbind.
 */
package com.talmeto.application.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmeto.application.R;

public class ShippingRateActivity_ViewBinding implements Unbinder {
  private ShippingRateActivity target;

  /**
   * Searches from the decor view, so the activity's layout must be set first.
   */
  @UiThread
  public ShippingRateActivity_ViewBinding(ShippingRateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShippingRateActivity_ViewBinding(ShippingRateActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a FrameLayout.
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.placeHolder, "field 'placeHolder'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingRateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeHolder = null;
  }
}
