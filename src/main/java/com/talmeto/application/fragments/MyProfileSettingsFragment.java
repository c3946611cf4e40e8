/*
 * Shows and edits a user's store settings: country, currency, exchange rate, profit margins and
 * shipping preferences. bindData opens the "Garmato" shared preferences, asks the presenter for
 * customer details, restores the two switches from stored flags and attaches the seek bar and
 * switch listeners. setUserData, the MyProfileSettingsView callback for an account, caches that
 * account in preferences and fills the views. Releasing either seek bar sends both current margins
 * to the presenter, while the switches write their state straight to preferences.
 * sharedPreferences is assigned only in bindData, so setUserData, getUserDetails and the listeners
 * depend on bindData having run first.
 */
package com.talmeto.application.fragments;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talmeto.application.R;
import com.talmeto.application.base.BaseFragment;
import com.talmeto.application.model.User;
import com.talmeto.application.presenter.MyProfileSettingsPresenter;
import com.talmeto.application.utils.Constant;
import com.talmeto.application.views.MyProfileSettingsView;

import java.math.BigDecimal;

public class MyProfileSettingsFragment extends BaseFragment<MyProfileSettingsPresenter, MyProfileSettingsView> implements MyProfileSettingsView {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fabChatSupport)
    FloatingActionButton fabChatSupport;
    @BindView(R.id.txtStoreCountry)
    AppCompatTextView txtStoreCountry;
    @BindView(R.id.txtCurrencyName)
    AppCompatTextView txtCurrencyName;
    @BindView(R.id.txtCurrencyCode)
    AppCompatTextView txtCurrencyCode;
    @BindView(R.id.llCurrencyName)
    LinearLayout llCurrencyName;
    @BindView(R.id.txtExchangeRateValue)
    AppCompatTextView txtExchangeRateValue;
    @BindView(R.id.llExchangeRate)
    LinearLayout llExchangeRate;
    @BindView(R.id.ll_CustomMargin)
    RelativeLayout llCustomMargin;
    /**
     * The last account passed to setUserData; it stays null until then.
     */
    User user;
    @BindView(R.id.swcCustomMargin)
    Switch swcCustomMargin;
    @BindView(R.id.textViewDesc)
    AppCompatTextView textViewDesc;
    @BindView(R.id.txtSingalMarginTitle)
    AppCompatTextView txtSingalMarginTitle;
    @BindView(R.id.txtSingalMarginValue)
    AppCompatTextView txtSingalMarginValue;
    @BindView(R.id.skb_PCS)
    SeekBar skbPCS;
    @BindView(R.id.carViewSingleSetMargin)
    CardView carViewSingleSetMargin;
    @BindView(R.id.txtWholesaleMarginTitle)
    AppCompatTextView txtWholesaleMarginTitle;
    @BindView(R.id.txtWholesaleMarginValue)
    AppCompatTextView txtWholesaleMarginValue;
    @BindView(R.id.skb_SET)
    SeekBar skbSET;
    @BindView(R.id.carViewFullSetMargin)
    CardView carViewFullSetMargin;
    @BindView(R.id.ll_Shipping)
    RelativeLayout llShipping;
    @BindView(R.id.swcShipping)
    Switch swcShipping;
    @BindView(R.id.carViewShipping)
    CardView carViewShipping;
    /**
     * The latest values of the two seek bars. Both seek bar listeners share these fields, so every
     * margin request carries both margins, not just the one that moved.
     */
    int progressSETChanged = 0;
    int progressPCSChanged = 0;
    @BindView(R.id.textViewDescShipping)
    AppCompatTextView textViewDescShipping;
    @BindView(R.id.txtDirectBookingTitle)
    AppCompatTextView txtDirectBookingTitle;
    @BindView(R.id.txtDirectBookingValue)
    AppCompatTextView txtDirectBookingValue;
    @BindView(R.id.txtPreBookingTitle)
    AppCompatTextView txtPreBookingTitle;
    @BindView(R.id.txtPreBookingValue)
    AppCompatTextView txtPreBookingValue;
    @BindView(R.id.txtCourierRateTitle)
    AppCompatTextView txtCourierRateTitle;
    @BindView(R.id.txtCourierRateValue)
    AppCompatTextView txtCourierRateValue;
    @BindView(R.id.textViewCopyShippingDetails)
    AppCompatTextView textViewCopyShippingDetails;
    @BindView(R.id.textViewShipping)
    AppCompatTextView textViewShipping;
    @BindView(R.id.layoutBalance)
    LinearLayout layoutBalance;
    @BindView(R.id.textViewDescShippingNote)
    AppCompatTextView textViewDescShippingNote;
    @BindView(R.id.carViewShippingOptions)
    CardView carViewShippingOptions;
    @BindView(R.id.toolBarTitle)
    AppCompatTextView toolBarTitle;

    /**
     * Assigned in bindData and read by every later step that loads or stores settings.
     */
    SharedPreferences sharedPreferences;
    @BindView(R.id.textViewCustomProfit)
    AppCompatTextView textViewCustomProfit;

    @Override
    protected void setPresenter() {
        presenter = new MyProfileSettingsPresenter();
    }

    @Override
    protected int createLayout() {
        return R.layout.fragment_my_profile;
    }

    @Override
    protected MyProfileSettingsView createView() {
        return this;
    }

    @Override
    protected void bindData() {
        // Preferences must be opened first, because every following step reads or writes them.
        sharedPreferences = getActivity().getSharedPreferences("Garmato", Context.MODE_PRIVATE);
        // Missing email or token entries fall back to empty strings, and those are passed on
        // unchanged.
        presenter.callCustomerDetails(sharedPreferences.getString("PREF_USER_EMAIL", ""), sharedPreferences.getString("PREF_TOKEN", ""));
        // The switch is restored before its listener is attached further down, so restoring the
        // stored state does not write the same flag back.
        if (sharedPreferences.getBoolean("PREF_SHIPPING", false)) {
            swcShipping.setChecked(true);
        } else {
            swcShipping.setChecked(false);
        }
        // Both branches hide both margin cards; setUserData later shows them according to the
        // account's unit type. Only the description text differs between the branches.
        if (sharedPreferences.getBoolean("PREF_CUSTOM_MARGIN", false)) {
            swcCustomMargin.setChecked(true);
            carViewFullSetMargin.setVisibility(View.GONE);
            carViewSingleSetMargin.setVisibility(View.GONE);
            textViewDesc.setText("You will need to add profit margin every time while sharing products with your customer.");
        } else {
            swcCustomMargin.setChecked(false);
            carViewFullSetMargin.setVisibility(View.GONE);
            carViewSingleSetMargin.setVisibility(View.GONE);
            textViewDesc.setText("Profit margin set by you below will be added automatically in sharing.");
        }
        // setUserData's setProgress fires this callback only when the value actually changes. For
        // example, a stored margin "12.5" first shows "12.5%", then setProgress(12) replaces the
        // label with "12%".
        skbSET.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressSETChanged = progress;
                txtWholesaleMarginValue.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The margin is sent only when the thumb is released, not on each step. Both fields
            // are read at that moment, and the customer id falls back to an empty string if it was
            // never stored.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                JsonObject object = new JsonObject();
                object.addProperty("cus_id", sharedPreferences.getString("PREF_USER_CUST_ID", ""));
                object.addProperty("email", sharedPreferences.getString("PREF_USER_EMAIL", ""));
                object.addProperty("set", progressSETChanged);
                object.addProperty("pcs", progressPCSChanged);
                presenter.setProfitMargin(object);
            }
        });
        skbPCS.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressPCSChanged = progress;
                txtSingalMarginValue.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                JsonObject object = new JsonObject();
                object.addProperty("cus_id", sharedPreferences.getString("PREF_USER_CUST_ID", ""));
                object.addProperty("email", sharedPreferences.getString("PREF_USER_EMAIL", ""));
                object.addProperty("set", progressSETChanged);
                object.addProperty("pcs", progressPCSChanged);
                presenter.setProfitMargin(object);
            }
        });
        // The stored flag follows the switch and the description text is swapped. Both margin
        // cards are hidden either way, even ones setUserData had shown.
        swcCustomMargin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                carViewFullSetMargin.setVisibility(View.GONE);
                carViewSingleSetMargin.setVisibility(View.GONE);
                sharedPreferences.edit().putBoolean("PREF_CUSTOM_MARGIN", isChecked).apply();
                textViewDesc.setText("You will need to add profit margin every time while sharing products with your customer.");
            } else {
                carViewFullSetMargin.setVisibility(View.GONE);
                carViewSingleSetMargin.setVisibility(View.GONE);
                sharedPreferences.edit().putBoolean("PREF_CUSTOM_MARGIN", isChecked).apply();
                textViewDesc.setText("Profit margin set by you below will be added automatically in sharing.");
            }
        });
        // Both branches store isChecked, so the stored flag always matches the switch.
        swcShipping.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                sharedPreferences.edit().putBoolean("PREF_SHIPPING", isChecked).apply();
            } else {
                sharedPreferences.edit().putBoolean("PREF_SHIPPING", isChecked).apply();
            }
        });
    }

    @Override
    public void setUserData(User account) {
        this.user = account;
        // The whole account is kept as JSON under PREF_USER_ACCOUNT, alongside separate
        // retailer_id and stitching entries.
        Gson gson = new Gson();
        String json = gson.toJson(account);
        sharedPreferences.edit().putString("PREF_USER_ACCOUNT", json).apply();
        sharedPreferences.edit().putString("retailer_id", account.getRetailerId()).apply();
        // Integer.parseInt accepts only integer text; a value such as "2.0" throws
        // NumberFormatException, and nothing here catches it.
        sharedPreferences.edit().putInt("stitching", Integer.parseInt(account.getStitching())).apply();
        txtStoreCountry.setText(String.format("%s", account.getCountryName()));
        txtCurrencyName.setText(String.format("%s", account.getCurrencyTitle()));
        txtCurrencyCode.setText(String.format("%s", account.getCurrencyCode()));
        // "BOTH" shows both margin cards and "SET" shows only the full-set card. Any other value,
        // including "PCS", shows only the single-piece card. The comparisons ignore case.
        if (account.getUnitType().equalsIgnoreCase("BOTH")) {
            carViewFullSetMargin.setVisibility(View.VISIBLE);
            carViewSingleSetMargin.setVisibility(View.VISIBLE);
        } else if (account.getUnitType().equalsIgnoreCase("SET")) {
            carViewFullSetMargin.setVisibility(View.VISIBLE);
            carViewSingleSetMargin.setVisibility(View.GONE);
        } else {
            carViewFullSetMargin.setVisibility(View.GONE);
            carViewSingleSetMargin.setVisibility(View.VISIBLE);
        }
        skbPCS.setVisibility(View.VISIBLE);
        skbSET.setVisibility(View.VISIBLE);
        carViewShipping.setVisibility(View.VISIBLE);

        // The null check runs before equals. The shipping options card is only ever made visible
        // here, never hidden, and the note text is what the copy action later copies.
        if (account.getPromisingCustomer() != null && !TextUtils.isEmpty(account.getRNote()) && account.getPromisingCustomer().equals("1")) {
            carViewShippingOptions.setVisibility(View.VISIBLE);
            textViewDescShippingNote.setText(account.getRNote());
        }

        // The stored rate is inverted and rounded to two places half-up. For example, "0.0125"
        // gives 1/0.0125 = 80, shown as "1 <code> = 80.00" followed by the rupee sign. A rate of
        // "0" gives Infinity, which BigDecimal rejects with NumberFormatException; that exception
        // and any non-numeric text end in the catch and leave the label unchanged.
        if (!TextUtils.isEmpty(account.getExchangeRate())) {
            try {
                Double dd = 1 / (Double.valueOf(Double.parseDouble(account.getExchangeRate())));
                BigDecimal bd = new BigDecimal(dd);
                BigDecimal bd_new = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                txtExchangeRateValue.setText("1 " + account.getCurrencyCode() + " = " + bd_new.toString() + "\u20b9");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The label keeps the decimal while the seek bar gets the truncated int. For example,
        // "7.9" shows "7.9%" and sets progress 7. The assignment inside the argument updates
        // progressSETChanged before setProgress runs, so the next request sends the same value.
        // This parse sits outside any try.
        if (!TextUtils.isEmpty(account.getDirectBillingDefaultMarginSet())) {
            double v = Double.parseDouble(account.getDirectBillingDefaultMarginSet());
            txtWholesaleMarginValue.setText(v + "%");
            skbSET.setProgress(progressSETChanged = (int) v);
        }
        // Same handling for the single-piece margin: "15.5" shows "15.5%" and sets progress and
        // progressPCSChanged to 15.
        if (!TextUtils.isEmpty(account.getDirectBillingDefaultMarginPcs())) {
            double v = Double.parseDouble(account.getDirectBillingDefaultMarginPcs());
            txtSingalMarginValue.setText(v + "%");
            skbPCS.setProgress(progressPCSChanged = (int) v);
        }
    }

    /**
     * Repeats the same request bindData makes, using the stored email and token.
     */
    @Override
    public void getUserDetails() {
        presenter.callCustomerDetails(sharedPreferences.getString("PREF_USER_EMAIL", ""), sharedPreferences.getString("PREF_TOKEN", ""));
    }

    /**
     * Chooses the clipboard API by platform level. Below Honeycomb the older text-only
     * android.text.ClipboardManager is used; from Honeycomb on, a plain-text ClipData with the
     * label "Text Label" becomes the primary clip. Both paths show the same toast.
     */
    public void copyDescription(String strDes) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setText(strDes);
            Toast.makeText(getContext(), "Details Copied to Clipboard!", Toast.LENGTH_SHORT).show();
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Text Label", strDes);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), "Details Copied to Clipboard!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One handler serves all three ids and switches on the clicked view's id; each case ends with
     * break, so exactly one action runs per click.
     */
    @OnClick({R.id.fabChatSupport, R.id.imageViewBack, R.id.textViewCopyShippingDetails})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fabChatSupport: {
                Constant.startWhatsAppChatSupport(getContext());
            }
            break;
            case R.id.imageViewBack: {
                // Back is delegated to the activity, which decides whether this fragment is
                // popped.
                getActivity().onBackPressed();
            }
            break;
            case R.id.textViewCopyShippingDetails: {
                // Copies whatever the shipping note view currently shows. That text is set only
                // when setUserData reveals the shipping options card, so otherwise it holds
                // whatever the layout itself contains.
                copyDescription(textViewDescShippingNote.getText().toString());
            }
            break;
        }
    }

}
