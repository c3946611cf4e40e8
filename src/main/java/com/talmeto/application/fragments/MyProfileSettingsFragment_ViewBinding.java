/*
 * Binds the views of an inflated layout into fields of a MyProfileSettingsFragment and later
 * releases them. The constructor looks up each view by resource id under the given root and stores
 * it, typed, in the matching fragment field. Three of those views (the back image, the chat
 * floating button and the copy-shipping-details text) also get click listeners that forward to the
 * fragment's onViewClicked, and they are kept here so unbind can detach them. unbind clears every
 * field and listener and may be called only once per instance.
 */
package com.talmeto.application.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talmeto.application.R;

/**
 * Implements Unbinder so a caller holding only that interface can release every binding made by
 * the constructor.
 */
public class MyProfileSettingsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its being null is how unbind detects a repeated
     * call.
     */
    private MyProfileSettingsFragment target;

    /**
     * These three views are held only so unbind can remove their click listeners, because the
     * fragment's own references are nulled before that happens.
     */
    private View backView;
    private View chatSupportView;
    private View copyShippingDetailsView;

    /**
     * Every lookup is required: ButterKnife's Utils throws IllegalStateException, using the quoted
     * description in its message, if an id is absent under source or the view has the wrong type.
     * That makes the constructor all-or-nothing in practice, so a layout change that drops or
     * retypes any of these ids fails here rather than later.
     */
    public MyProfileSettingsFragment_ViewBinding(MyProfileSettingsFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Reused for the three clickable views, which are fetched untyped first because the raw
        // View is needed both for the listener and for keeping a reference here.
        View view;
        view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
        target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap on back
        // reaches onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Each of the three listeners calls the same handler with the tapped view, so
                // onViewClicked must tell them apart by the view it receives. The anonymous class
                // captures the constructor's target parameter, not the field, so it keeps calling
                // the fragment even after unbind nulls this.target, until the listener itself is
                // removed.
                target.onViewClicked(clickedView);
            }
        });

        // The remaining plain lookups attach no listener, so unbind only has to null their fields.
        target.toolBarTitle = Utils.findRequiredViewAsType(source,
                R.id.toolBarTitle, "field 'toolBarTitle'", AppCompatTextView.class);
        target.layoutBalance = Utils.findRequiredViewAsType(source,
                R.id.layoutBalance, "field 'layoutBalance'", LinearLayout.class);
        target.txtStoreCountry = Utils.findRequiredViewAsType(source,
                R.id.txtStoreCountry, "field 'txtStoreCountry'", AppCompatTextView.class);
        target.txtCurrencyName = Utils.findRequiredViewAsType(source,
                R.id.txtCurrencyName, "field 'txtCurrencyName'", AppCompatTextView.class);
        target.txtCurrencyCode = Utils.findRequiredViewAsType(source,
                R.id.txtCurrencyCode, "field 'txtCurrencyCode'", AppCompatTextView.class);
        target.llCurrencyName = Utils.findRequiredViewAsType(source,
                R.id.llCurrencyName, "field 'llCurrencyName'", LinearLayout.class);
        target.txtExchangeRateValue = Utils.findRequiredViewAsType(source,
                R.id.txtExchangeRateValue, "field 'txtExchangeRateValue'", AppCompatTextView.class);
        target.llExchangeRate = Utils.findRequiredViewAsType(source,
                R.id.llExchangeRate, "field 'llExchangeRate'", LinearLayout.class);
        target.textViewShipping = Utils.findRequiredViewAsType(source,
                R.id.textViewShipping, "field 'textViewShipping'", AppCompatTextView.class);
        target.swcShipping = Utils.findRequiredViewAsType(source,
                R.id.swcShipping, "field 'swcShipping'", Switch.class);
        // The resource id is ll_Shipping while the field and message use llShipping, so a rename
        // must change both sides to stay consistent.
        target.llShipping = Utils.findRequiredViewAsType(source,
                R.id.ll_Shipping, "field 'llShipping'", RelativeLayout.class);
        target.textViewDescShipping = Utils.findRequiredViewAsType(source,
                R.id.textViewDescShipping, "field 'textViewDescShipping'", AppCompatTextView.class);
        target.textViewCustomProfit = Utils.findRequiredViewAsType(source,
                R.id.textViewCustomProfit, "field 'textViewCustomProfit'", AppCompatTextView.class);
        target.swcCustomMargin = Utils.findRequiredViewAsType(source,
                R.id.swcCustomMargin, "field 'swcCustomMargin'", Switch.class);
        target.llCustomMargin = Utils.findRequiredViewAsType(source,
                R.id.ll_CustomMargin, "field 'llCustomMargin'", RelativeLayout.class);
        target.textViewDesc = Utils.findRequiredViewAsType(source,
                R.id.textViewDesc, "field 'textViewDesc'", AppCompatTextView.class);
        target.txtWholesaleMarginTitle = Utils.findRequiredViewAsType(source,
                R.id.txtWholesaleMarginTitle, "field 'txtWholesaleMarginTitle'", AppCompatTextView.class);
        target.txtWholesaleMarginValue = Utils.findRequiredViewAsType(source,
                R.id.txtWholesaleMarginValue, "field 'txtWholesaleMarginValue'", AppCompatTextView.class);
        // The id is skb_SET while the field is skbSET; likewise skb_PCS and skbPCS below.
        target.skbSET = Utils.findRequiredViewAsType(source,
                R.id.skb_SET, "field 'skbSET'", SeekBar.class);
        target.carViewFullSetMargin = Utils.findRequiredViewAsType(source,
                R.id.carViewFullSetMargin, "field 'carViewFullSetMargin'", CardView.class);
        target.txtSingalMarginTitle = Utils.findRequiredViewAsType(source,
                R.id.txtSingalMarginTitle, "field 'txtSingalMarginTitle'", AppCompatTextView.class);
        target.txtSingalMarginValue = Utils.findRequiredViewAsType(source,
                R.id.txtSingalMarginValue, "field 'txtSingalMarginValue'", AppCompatTextView.class);
        target.skbPCS = Utils.findRequiredViewAsType(source,
                R.id.skb_PCS, "field 'skbPCS'", SeekBar.class);
        target.carViewSingleSetMargin = Utils.findRequiredViewAsType(source,
                R.id.carViewSingleSetMargin, "field 'carViewSingleSetMargin'", CardView.class);
        target.txtCourierRateTitle = Utils.findRequiredViewAsType(source,
                R.id.txtCourierRateTitle, "field 'txtCourierRateTitle'", AppCompatTextView.class);
        target.txtCourierRateValue = Utils.findRequiredViewAsType(source,
                R.id.txtCourierRateValue, "field 'txtCourierRateValue'", AppCompatTextView.class);
        target.txtDirectBookingTitle = Utils.findRequiredViewAsType(source,
                R.id.txtDirectBookingTitle, "field 'txtDirectBookingTitle'", AppCompatTextView.class);
        target.txtDirectBookingValue = Utils.findRequiredViewAsType(source,
                R.id.txtDirectBookingValue, "field 'txtDirectBookingValue'", AppCompatTextView.class);
        target.txtPreBookingTitle = Utils.findRequiredViewAsType(source,
                R.id.txtPreBookingTitle, "field 'txtPreBookingTitle'", AppCompatTextView.class);
        target.txtPreBookingValue = Utils.findRequiredViewAsType(source,
                R.id.txtPreBookingValue, "field 'txtPreBookingValue'", AppCompatTextView.class);
        // Bound exactly like the back image: found untyped, cast, stored and given a forwarding
        // listener.
        view = Utils.findRequiredView(source, R.id.fabChatSupport, "field 'fabChatSupport' and method 'onViewClicked'");
        target.fabChatSupport = Utils.castView(view, R.id.fabChatSupport, "field 'fabChatSupport'", FloatingActionButton.class);
        chatSupportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The third and last clickable view, wired identically to the other two.
        view = Utils.findRequiredView(source, R.id.textViewCopyShippingDetails, "field 'textViewCopyShippingDetails' and method 'onViewClicked'");
        target.textViewCopyShippingDetails = Utils.castView(view, R.id.textViewCopyShippingDetails, "field 'textViewCopyShippingDetails'", AppCompatTextView.class);
        copyShippingDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.textViewDescShippingNote = Utils.findRequiredViewAsType(source,
                R.id.textViewDescShippingNote, "field 'textViewDescShippingNote'", AppCompatTextView.class);
        target.carViewShippingOptions = Utils.findRequiredViewAsType(source,
                R.id.carViewShippingOptions, "field 'carViewShippingOptions'", CardView.class);
        // Once this line is reached, every field assigned above on target is non-null.
        target.carViewShipping = Utils.findRequiredViewAsType(source,
                R.id.carViewShipping, "field 'carViewShipping'", CardView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local because the field is cleared next, yet the fragment's fields still
        // have to be reached through it.
        MyProfileSettingsFragment target = this.target;
        // A second call would find null here and fail loudly rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so even if a later step threw, a retry would still be
        // reported as already cleared.
        this.target = null;

        // Nulling each field drops the fragment's references to the view tree, so those views can
        // be collected while the fragment object itself lives on. The order matches the
        // constructor and has no effect.
        target.toolbar = null;
        target.imageViewBack = null;
        target.toolBarTitle = null;
        target.layoutBalance = null;
        target.txtStoreCountry = null;
        target.txtCurrencyName = null;
        target.txtCurrencyCode = null;
        target.llCurrencyName = null;
        target.txtExchangeRateValue = null;
        target.llExchangeRate = null;
        target.textViewShipping = null;
        target.swcShipping = null;
        target.llShipping = null;
        target.textViewDescShipping = null;
        target.textViewCustomProfit = null;
        target.swcCustomMargin = null;
        target.llCustomMargin = null;
        target.textViewDesc = null;
        target.txtWholesaleMarginTitle = null;
        target.txtWholesaleMarginValue = null;
        target.skbSET = null;
        target.carViewFullSetMargin = null;
        target.txtSingalMarginTitle = null;
        target.txtSingalMarginValue = null;
        target.skbPCS = null;
        target.carViewSingleSetMargin = null;
        target.txtCourierRateTitle = null;
        target.txtCourierRateValue = null;
        target.txtDirectBookingTitle = null;
        target.txtDirectBookingValue = null;
        target.txtPreBookingTitle = null;
        target.txtPreBookingValue = null;
        target.fabChatSupport = null;
        target.textViewCopyShippingDetails = null;
        target.textViewDescShippingNote = null;
        target.carViewShippingOptions = null;
        target.carViewShipping = null;

        // Removing the listeners ends the link from the views back to the fragment through the
        // captured parameter; nulling the fragment's fields alone would leave that link in place.
        backView.setOnClickListener(null);
        backView = null;
        chatSupportView.setOnClickListener(null);
        chatSupportView = null;
        copyShippingDetailsView.setOnClickListener(null);
        copyShippingDetailsView = null;
    }
}
