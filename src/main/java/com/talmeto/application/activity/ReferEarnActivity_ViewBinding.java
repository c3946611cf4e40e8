/*
 * Binds ReferEarnActivity's placeHolder FrameLayout and releases it in unbind.
 */
package com.talmeto.application.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmeto.application.R;

public class ReferEarnActivity_ViewBinding implements Unbinder {
  private ReferEarnActivity target;

  /**
   * Starts the search at the decor view, which needs the content view already set.
   */
  @UiThread
  public ReferEarnActivity_ViewBinding(ReferEarnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferEarnActivity_ViewBinding(ReferEarnActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException when the id is missing or has the wrong view type.
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.placeHolder, "field 'placeHolder'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferEarnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeHolder = null;
  }
}
