/*
 * Binds HomeActivity's view fields to the views in its layout, and sends the clicks of twelve
 * views to the activity's single onViewClicked method. The constructor looks up each required id
 * under a root view, casts the view, stores it in the activity, and attaches a debouncing click
 * listener where one is needed. Click targets are also kept in this object's own fields so that
 * unbind can detach their listeners later. unbind nulls every activity field, then every listener,
 * and it can run only once per binding.
 */
package com.talmeto.application.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.talmeto.application.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so this field also marks the binding as already cleared.
   */
  private HomeActivity target;

  /**
   * This field and the other eleven *ClickView fields exist only so that unbind can reach the same
   * view objects and remove the listeners attached in the constructor.
   */
  private View imageViewHomeClickView;

  private View textViewMyCartClickView;

  private View textViewMyBookingClickView;

  private View textViewMyOrdersClickView;

  private View textViewMyProfileSettingsClickView;

  private View textViewHelpClickView;

  private View textViewReferEarnClickView;

  private View textViewShippingRateClickView;

  private View textViewReferalBookingClickView;

  private View textViewCustomerBookingClickView;

  private View textViewReferalOrdersClickView;

  private View textViewCustomerOrdersClickView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the window are found. The
   * activity's content must already be set, or the required lookups fail.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, with the quoted description in its message,
   * if the id is missing under source or the view has the wrong type. So the layout must contain
   * all 26 ids with matching widget classes.
   */
  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the found view can be assigned to the field, the
    // click-view field and the listener without a second lookup.
    View view;
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.placeHolder, "field 'placeHolder'", FrameLayout.class);
    target.linerLayoutRoot = Utils.findRequiredViewAsType(source, R.id.linerLayoutRoot, "field 'linerLayoutRoot'", LinearLayout.class);
    target.leftDrawer = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'leftDrawer'", RecyclerView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looks the view up first and casts it separately, because the same untyped View also gets the
    // click listener. The description names both the field and the method, so an error message
    // points at both.
    view = Utils.findRequiredView(source, R.id.imageViewHome, "field 'imageViewHome' and method 'onViewClicked'");
    target.imageViewHome = Utils.castView(view, R.id.imageViewHome, "field 'imageViewHome'", ImageView.class);
    imageViewHomeClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its reset has run on the
    // main thread, which keeps a double tap from opening a screen twice. Every handler here calls
    // the same target method, so onViewClicked must tell the views apart, for example by
    // clickedView.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Title and top bar get no listener, so they have no click-view field and are only nulled in
    // unbind.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBarTitle, "field 'toolBarTitle'", AppCompatTextView.class);
    target.topBarHome = Utils.findRequiredViewAsType(source, R.id.topBarHome, "field 'topBarHome'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewMyCart, "field 'textViewMyCart' and method 'onViewClicked'");
    target.textViewMyCart = Utils.castView(view, R.id.textViewMyCart, "field 'textViewMyCart'", AppCompatTextView.class);
    textViewMyCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewMyBooking, "field 'textViewMyBooking' and method 'onViewClicked'");
    target.textViewMyBooking = Utils.castView(view, R.id.textViewMyBooking, "field 'textViewMyBooking'", AppCompatTextView.class);
    textViewMyBookingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewMyOrders, "field 'textViewMyOrders' and method 'onViewClicked'");
    target.textViewMyOrders = Utils.castView(view, R.id.textViewMyOrders, "field 'textViewMyOrders'", AppCompatTextView.class);
    textViewMyOrdersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewMyProfileSettings, "field 'textViewMyProfileSettings' and method 'onViewClicked'");
    target.textViewMyProfileSettings = Utils.castView(view, R.id.textViewMyProfileSettings, "field 'textViewMyProfileSettings'", AppCompatTextView.class);
    textViewMyProfileSettingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This switch is bound as the framework Switch, while switchForFullPCS below is a
    // SwitchCompat. Swapping either widget class in the layout makes the cast throw.
    target.switchForFullSet = Utils.findRequiredViewAsType(source, R.id.switchForFullSet, "field 'switchForFullSet'", Switch.class);
    view = Utils.findRequiredView(source, R.id.textViewHelp, "field 'textViewHelp' and method 'onViewClicked'");
    target.textViewHelp = Utils.castView(view, R.id.textViewHelp, "field 'textViewHelp'", AppCompatTextView.class);
    textViewHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReferEarn, "field 'textViewReferEarn' and method 'onViewClicked'");
    target.textViewReferEarn = Utils.castView(view, R.id.textViewReferEarn, "field 'textViewReferEarn'", AppCompatTextView.class);
    textViewReferEarnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutSwitch = Utils.findRequiredViewAsType(source, R.id.layoutSwitch, "field 'layoutSwitch'", LinearLayout.class);
    // Bound as a plain View without a cast, so any widget type with this id is accepted.
    target.viewLineSwitch = Utils.findRequiredView(source, R.id.viewLineSwitch, "field 'viewLineSwitch'");
    view = Utils.findRequiredView(source, R.id.textViewShippingRate, "field 'textViewShippingRate' and method 'onViewClicked'");
    target.textViewShippingRate = Utils.castView(view, R.id.textViewShippingRate, "field 'textViewShippingRate'", AppCompatTextView.class);
    textViewShippingRateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReferalBooking, "field 'textViewReferalBooking' and method 'onViewClicked'");
    target.textViewReferalBooking = Utils.castView(view, R.id.textViewReferalBooking, "field 'textViewReferalBooking'", AppCompatTextView.class);
    textViewReferalBookingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCustomerBooking, "field 'textViewCustomerBooking' and method 'onViewClicked'");
    target.textViewCustomerBooking = Utils.castView(view, R.id.textViewCustomerBooking, "field 'textViewCustomerBooking'", AppCompatTextView.class);
    textViewCustomerBookingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReferalOrders, "field 'textViewReferalOrders' and method 'onViewClicked'");
    target.textViewReferalOrders = Utils.castView(view, R.id.textViewReferalOrders, "field 'textViewReferalOrders'", AppCompatTextView.class);
    textViewReferalOrdersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCustomerOrders, "field 'textViewCustomerOrders' and method 'onViewClicked'");
    target.textViewCustomerOrders = Utils.castView(view, R.id.textViewCustomerOrders, "field 'textViewCustomerOrders'", AppCompatTextView.class);
    textViewCustomerOrdersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.switchForFullPCS = Utils.findRequiredViewAsType(source, R.id.switchForFullPCS, "field 'switchForFullPCS'", SwitchCompat.class);
    target.layoutSwitchMain = Utils.findRequiredViewAsType(source, R.id.layoutSwitchMain, "field 'layoutSwitchMain'", LinearLayout.class);
    // The last lookup; a missing lineHome fails here after the earlier fields are already assigned
    // on target.
    target.lineHome = Utils.findRequiredView(source, R.id.lineHome, "field 'lineHome'");
  }

  /**
   * Must be called at most once. A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before any other work, so a repeated call fails at the check above
    // instead of nulling fields twice.
    this.target = null;

    // Nulling the activity's fields lets the view tree be released even while the activity object
    // itself is still reachable.
    target.placeHolder = null;
    target.linerLayoutRoot = null;
    target.leftDrawer = null;
    target.navView = null;
    target.drawerLayout = null;
    target.toolbar = null;
    target.imageViewHome = null;
    target.toolBarTitle = null;
    target.topBarHome = null;
    target.textViewMyCart = null;
    target.textViewMyBooking = null;
    target.textViewMyOrders = null;
    target.textViewMyProfileSettings = null;
    target.switchForFullSet = null;
    target.textViewHelp = null;
    target.textViewReferEarn = null;
    target.layoutSwitch = null;
    target.viewLineSwitch = null;
    target.textViewShippingRate = null;
    target.textViewReferalBooking = null;
    target.textViewCustomerBooking = null;
    target.textViewReferalOrders = null;
    target.textViewCustomerOrders = null;
    target.switchForFullPCS = null;
    target.layoutSwitchMain = null;
    target.lineHome = null;

    // The anonymous listeners capture target, so removing them breaks the path from the views back
    // to the activity. These fields were all set in the constructor and are non-null here on the
    // first call.
    imageViewHomeClickView.setOnClickListener(null);
    imageViewHomeClickView = null;
    textViewMyCartClickView.setOnClickListener(null);
    textViewMyCartClickView = null;
    textViewMyBookingClickView.setOnClickListener(null);
    textViewMyBookingClickView = null;
    textViewMyOrdersClickView.setOnClickListener(null);
    textViewMyOrdersClickView = null;
    textViewMyProfileSettingsClickView.setOnClickListener(null);
    textViewMyProfileSettingsClickView = null;
    textViewHelpClickView.setOnClickListener(null);
    textViewHelpClickView = null;
    textViewReferEarnClickView.setOnClickListener(null);
    textViewReferEarnClickView = null;
    textViewShippingRateClickView.setOnClickListener(null);
    textViewShippingRateClickView = null;
    textViewReferalBookingClickView.setOnClickListener(null);
    textViewReferalBookingClickView = null;
    textViewCustomerBookingClickView.setOnClickListener(null);
    textViewCustomerBookingClickView = null;
    textViewReferalOrdersClickView.setOnClickListener(null);
    textViewReferalOrdersClickView = null;
    textViewCustomerOrdersClickView.setOnClickListener(null);
    textViewCustomerOrdersClickView = null;
  }
}
