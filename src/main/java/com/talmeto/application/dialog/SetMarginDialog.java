/*
 * Lets the user add a profit margin to one item's price and share the result through a callback.
 * newInstance stores the context and item in static fields before constructing, because the
 * constructor reads the saved user account from preferences through that context. onViewCreated
 * derives a base price: the sell price less its discount, plus GST for some sharing types. It then
 * keeps three margin inputs (an added amount, a percentage and a final price) in step: each
 * field's watcher calls its setCustomerPriceBy method, which rewrites the other two, and focus
 * checks stop those writes from echoing back. Either share button validates the fields and hands a
 * SetMargin to the listener, whose converted amounts use the user's exchange rate and decimal
 * places.
 */
package com.talmeto.application.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.talmeto.application.R;
import com.talmeto.application.model.Items;
import com.talmeto.application.model.SetMargin;
import com.talmeto.application.model.User;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

/**
 * Registered as a cancel listener type; its onCancel dismisses the dialog.
 */
public class SetMarginDialog extends DialogFragment implements DialogInterface.OnCancelListener {

    /**
     * Static, so whatever newInstance last stored is seen by every instance; the constructor reads
     * it, so it must be set before construction.
     */
    private static Context context;
    /**
     * The item being priced, stored statically by newInstance and read by onViewCreated, the share
     * checks and the pricing methods.
     */
    private static Items items;
    /**
     * Receives the finished SetMargin; while it is null, a share press that passes every check
     * does nothing, not even dismiss.
     */
    private CallBackListnerSharing callBackListnerSharing;
    private TextView txtFinalPrice;
    private EditText editTextCustomText, editTextStitchingPrice, edtMarginPlus, edtMarginPerc, edtMarginPrice;
    /**
     * strMarginPrice is what gets shared as the margin: the rounded-up customer price for SET
     * items, otherwise the rounded-up margin percent, and 0 after a reset. strPrice is the base
     * price built in onViewCreated that every margin is measured against.
     */
    private Double strMarginPrice, strPrice;
    /**
     * isMax turns false when a typed price falls below the base and back to true whenever a
     * pricing method rewrites the price field; the share buttons refuse while it is false.
     */
    boolean isMax = true, isWithoutShipping = true;
    private User user;
    TextView txtYouEarn;
    Double sellingPrice;
    /**
     * Forwarded untouched as onShare's second argument.
     */
    int shareType;
    /**
     * Assigned only in the constructor, and only when context is set; onViewCreated reads the
     * stitching and shipping flags from it.
     */
    SharedPreferences sharedPreferences;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /**
     * Loads the account saved as JSON under PREF_USER_ACCOUNT; with no context or an empty entry,
     * user stays null.
     */
    public SetMarginDialog() {
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("Garmato", Context.MODE_PRIVATE);
            String json = sharedPreferences.getString("PREF_USER_ACCOUNT", "");
            if (!TextUtils.isEmpty(json)) {
                user = new Gson().fromJson(json, User.class);
            }
        }
    }

    /**
     * Stores both arguments in the static fields before calling the constructor, which depends on
     * context already being set.
     */
    public static SetMarginDialog newInstance(Context context_, Items mItems) {
        context = context_;
        items = mItems;
        return new SetMarginDialog();
    }

    public void setCallBackListnerSharing(CallBackListnerSharing callBackListnerSharing) {
        this.callBackListnerSharing = callBackListnerSharing;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_set_margin, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception thrown during setup is only printed, and every step after the failing one,
        // listener registration included, is skipped.
        try {

            TextView textViewCurrancyPlus = view.findViewById(R.id.textViewCurrancyPlus);
            TextView textViewCurrancyPrice = view.findViewById(R.id.textViewCurrancyPrice);
            TextView txtProductName = view.findViewById(R.id.txtProductName);
            TextView txtProductPrice = view.findViewById(R.id.txtProductPrice);
            LinearLayout ll_CourierCharges = view.findViewById(R.id.ll_CourierCharges);
            LinearLayout ll_Stitching = view.findViewById(R.id.ll_Stitching);
            TextView textViewCurrencyStitching = view.findViewById(R.id.textViewCurrencyStitching);
            LinearLayout ll_StitchingPrice = view.findViewById(R.id.ll_StitchingPrice);
            TextView txtCourierCharges = view.findViewById(R.id.txtCourierCharges);
            TextView txtStichingPrice = view.findViewById(R.id.txtStichingPrice);
            LinearLayout ll_You_earn = view.findViewById(R.id.ll_You_earn);
            txtYouEarn = view.findViewById(R.id.txtYouEarn);
            CheckBox checkBoxWithoutShipping = view.findViewById(R.id.checkboxWithoutShipping);
            CheckBox checkboxStitching = view.findViewById(R.id.checkboxStitching);
            AppCompatImageView imageViewClose = view.findViewById(R.id.imageViewClose);
            txtFinalPrice = view.findViewById(R.id.txtFinalPrice);
            editTextCustomText = view.findViewById(R.id.edtCustomText);
            edtMarginPlus = view.findViewById(R.id.edtMarginPlus);
            edtMarginPerc = view.findViewById(R.id.edtMarginPerc);
            edtMarginPrice = view.findViewById(R.id.edtMarginPrice);
            editTextStitchingPrice = view.findViewById(R.id.edtStitchingPrice);
            Button btnShareImages = view.findViewById(R.id.btnshareImages);
            // The checks run in order and the first failure wins. The margin price must not be
            // empty, nor a typed price below the base price that no other field has since
            // replaced (isMax). With stitching checked, the stitching amount must be present and
            // not below the item's converted stitching rate.
            btnShareImages.setOnClickListener(view1 -> {
                if (edtMarginPrice.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please, Add Profit before sharing with your Customer", Toast.LENGTH_SHORT).show();
                } else if (!isMax) {
                    Toast.makeText(getActivity(), "Please set max price", Toast.LENGTH_SHORT).show();
                    return;
                } else if (checkboxStitching.isChecked() && TextUtils.isEmpty(editTextStitchingPrice.getText().toString())) {
                    Toast.makeText(getActivity(), "Enter stitching amount", Toast.LENGTH_SHORT).show();
                    return;
                } else if (checkboxStitching.isChecked() && Double.parseDouble(editTextStitchingPrice.getText().toString()) < Double.parseDouble(convertCurrencyWithoutSymbol(Double.valueOf(items.getStitchingRate())))) {
                    Toast.makeText(getActivity(), "Stitching is max then stitching price", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (callBackListnerSharing != null) {
                        dismiss();
                        SetMargin setMargin = new SetMargin();
                        // For SET items this carries the customer price, otherwise the margin
                        // percent, as last set by a pricing method.
                        setMargin.setMargin(String.valueOf(strMarginPrice));

                        Log.e("check", "onClick: margin " + strMarginPrice);

                        setMargin.setIsshipping(checkBoxWithoutShipping.isChecked());
                        setMargin.setStaching(checkboxStitching.isChecked());
                        setMargin.setItems(items);
                        // Sent as typed whether or not the stitching box is checked.
                        setMargin.setStitching_amount(editTextStitchingPrice.getText().toString());
                        // An empty call-to-action field falls back to a fixed default phrase.
                        if (editTextCustomText.getText().toString().isEmpty()) {
                            setMargin.setCustom_text(" Book order now! ");
                        } else {
                            setMargin.setCustom_text(editTextCustomText.getText().toString());
                        }
                        // The third argument, 1, tells the listener the images button was used.
                        callBackListnerSharing.onShare(setMargin, getShareType(), 1);
                    }
                }
            });

            Button btnshareMessage = view.findViewById(R.id.btnShareDetailsRate);
            // Runs the same checks and builds the same SetMargin as the images button; only
            // onShare's third argument differs, 2 here.
            btnshareMessage.setOnClickListener(view2 -> {
                if (edtMarginPrice.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please, Add Profit before sharing with your Customer", Toast.LENGTH_SHORT).show();
                } else if (!isMax) {
                    Toast.makeText(getActivity(), "Please set max price", Toast.LENGTH_SHORT).show();
                    return;
                } else if (checkboxStitching.isChecked() && TextUtils.isEmpty(editTextStitchingPrice.getText().toString())) {
                    Toast.makeText(getActivity(), "Enter stitching amount", Toast.LENGTH_SHORT).show();
                    return;
                } else if (checkboxStitching.isChecked() && Double.parseDouble(editTextStitchingPrice.getText().toString()) < Double.parseDouble(convertCurrencyWithoutSymbol(Double.valueOf(items.getStitchingRate())))) {
                    Toast.makeText(getActivity(), "Stitching is max then stitching price", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (callBackListnerSharing != null) {
                        dismiss();
                        SetMargin setMargin = new SetMargin();
                        setMargin.setMargin(String.valueOf(strMarginPrice));

                        Log.e("check", "onClick: margin " + strMarginPrice);

                        setMargin.setIsshipping(checkBoxWithoutShipping.isChecked());
                        setMargin.setStaching(checkboxStitching.isChecked());
                        setMargin.setItems(items);
                        setMargin.setStitching_amount(editTextStitchingPrice.getText().toString());
                        if (editTextCustomText.getText().toString().isEmpty()) {
                            setMargin.setCustom_text(" Book order now! ");
                        } else {
                            setMargin.setCustom_text(editTextCustomText.getText().toString());
                        }
                        callBackListnerSharing.onShare(setMargin, getShareType(), 2);
                    }
                }
            });
            // dismissAllowingStateLoss still closes the dialog after the host has saved its state.
            imageViewClose.setOnClickListener(view2 -> dismissAllowingStateLoss());


            // The suffix follows pcs type: SET gets the full-set label, anything else the
            // single-piece label; an empty name leaves the text as laid out.
            if (!TextUtils.isEmpty(items.getItemName())) {
                if ("SET".equals(items.getPcsType())) {
                    txtProductName.setText(items.getItemName() + " (Full Set)");
                } else {
                    txtProductName.setText(items.getItemName() + " (Single Pcs)");
                }
            }

            // Stitching rows show only when the stitching preference is 1 and the item's rate
            // parses above zero; a rate of 0, an empty rate or any other preference value hides
            // both.
            if (sharedPreferences.getInt("stitching", 0) == 1) {
                if (!TextUtils.isEmpty(items.getStitchingRate())) {
                    if (Double.parseDouble(items.getStitchingRate()) > 0) {
                        ll_Stitching.setVisibility(View.VISIBLE);
                        ll_StitchingPrice.setVisibility(View.VISIBLE);
                    } else {
                        ll_Stitching.setVisibility(View.GONE);
                        ll_StitchingPrice.setVisibility(View.GONE);
                    }
                } else {
                    ll_Stitching.setVisibility(View.GONE);
                    ll_StitchingPrice.setVisibility(View.GONE);
                }
            } else {
                ll_Stitching.setVisibility(View.GONE);
                ll_StitchingPrice.setVisibility(View.GONE);
            }
            // These labels always show the rupee sign from setCurrencySymbol, not the user's own
            // symbol.
            textViewCurrancyPlus.setText(setCurrencySymbol(""));
            textViewCurrancyPrice.setText(setCurrencySymbol(""));
            // Only SET and PCS items take a base price here. The stitching field is prefilled with
            // the rate converted to the user's currency without a symbol, and the label with the
            // symbol.
            if ("SET".equals(items.getPcsType())) {
                strPrice = Double.valueOf(items.getSellPrice());
                checkboxStitching.setText("Stitching Available");
                textViewCurrencyStitching.setText("" + user.getCurrencySymbolLeft());
                if (!TextUtils.isEmpty(items.getStitchingRate())) {
                    editTextStitchingPrice.setText(convertCurrencyWithoutSymbol(Double.valueOf(items.getStitchingRate())));
                    txtStichingPrice.setText(convertCurrency(Double.valueOf(items.getStitchingRate())));
                }
            } else if ("PCS".equals(items.getPcsType())) {
                strPrice = Double.valueOf(items.getSellPrice());
                checkboxStitching.setText("Stitching Available");
                textViewCurrencyStitching.setText("" + user.getCurrencySymbolLeft());
                if (!TextUtils.isEmpty(items.getStitchingRate())) {
                    editTextStitchingPrice.setText(convertCurrencyWithoutSymbol(Double.valueOf(items.getStitchingRate())));
                    txtStichingPrice.setText(convertCurrency(Double.valueOf(items.getStitchingRate())));
                }
            }
            // The discount's integer part is applied as a percentage: sell price 1000 with
            // discount 10 gives 900, and a discount of 12.5 is truncated to 12 first.
            if (items.getSellDiscount().intValue() > 0) {
                if (Double.valueOf(items.getSellDiscount().intValue()) > 0) {
                    strPrice -= strPrice * Double.valueOf(items.getSellDiscount().intValue()) / 100;
                }
            }
            // GST is taken on the undiscounted sell price: 1000 at 5% is 50, so with the 10%
            // discount above the base becomes 900 + 50 = 950 when GST is added below.
            Double gstAmount = Double.valueOf(items.getSellPrice()) * Double.valueOf(items.getGstTax()) / 100;
            Log.e("check", "onViewCreated: " + gstAmount);

            // A null sharing type, or type 1 or 3, shows the price with GST separately and adds
            // GST to the base; any other type shows the discounted price alone and leaves GST out.
            // Shown amounts are rounded up and carry the rupee sign, unconverted.
            if (user.getSharingType() != null) {
                if (user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("3")) {
                    txtProductPrice.setText(setCurrencySymbol(roundUpValue(Double.valueOf(Math.ceil(strPrice)))) + "" + "+" + roundUpValue(Double.valueOf(Math.ceil(gstAmount))) + " GST");
                    strPrice += gstAmount;
                } else {
                    txtProductPrice.setText(setCurrencySymbol(roundUpValue(Double.valueOf(Math.ceil(strPrice)))) + "");
                }
            } else {
                txtProductPrice.setText(setCurrencySymbol(roundUpValue(Double.valueOf(Math.ceil(strPrice)))) + "" + "+" + roundUpValue(Double.valueOf(Math.ceil(gstAmount))) + " GST");
                strPrice += gstAmount;
            }
            // Prefills the call-to-action text that is shared when left unchanged.
            editTextCustomText.setText(items.getCallToAction());

            // While the price field holds focus, the plus and percent watchers return early on the
            // texts written by the calls below.
            edtMarginPrice.requestFocus();

            // SET items for users in India start with the without-shipping box checked and the
            // courier row hidden; SET items elsewhere keep the box as laid out.
            if (items.getPcsType().equals("SET")) {
                if (user.getCountryName().equalsIgnoreCase("india")) {
                    checkBoxWithoutShipping.setChecked(true);
                    isWithoutShipping = true;
                    // Recomputes only if the plus field already holds text.
                    if (!edtMarginPlus.getText().toString().isEmpty()) {
                        setCustomerPriceByPlus(edtMarginPlus.getText().toString());
                    }
                    ll_CourierCharges.setVisibility(View.GONE);
                }
            } else {
                // For other items the shipping preference, true when unset, leaves the box
                // unchecked, and false checks it; the courier row is hidden in both cases.
                boolean isShipping = sharedPreferences.getBoolean("PREF_SHIPPING", true);
                if (isShipping) {
                    checkBoxWithoutShipping.setChecked(false);
                    ll_CourierCharges.setVisibility(View.GONE);
                    isWithoutShipping = false;
                    if (!edtMarginPlus.getText().toString().isEmpty()) {
                        setCustomerPriceByPlus(edtMarginPlus.getText().toString());
                    }
                } else {
                    checkBoxWithoutShipping.setChecked(true);
                    ll_CourierCharges.setVisibility(View.GONE);
                    isWithoutShipping = true;
                }
            }

            checkBoxWithoutShipping.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean b) {
                    // Records the new state, then reruns the plus calculation so the customer
                    // price and percent are rewritten from the current added amount.
                    isWithoutShipping = b;
                    if (!edtMarginPlus.getText().toString().isEmpty()) {
                        setCustomerPriceByPlus(edtMarginPlus.getText().toString());
                    }
                    // Both states hide the courier row.
                    if (b) {
                        ll_CourierCharges.setVisibility(View.GONE);
                    } else {
                        ll_CourierCharges.setVisibility(View.GONE);
                    }
                }
            });

            // Each watcher skips updates while another margin field has focus, so programmatic changes don't loop
            edtMarginPlus.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (edtMarginPerc.isFocused()) {
                        return;
                    }
                    if (edtMarginPrice.isFocused()) {
                        return;
                    }
                    // A null text is treated as no amount, which resets the customer price to the
                    // base.
                    if (edtMarginPlus.getText() != null) {
                        setCustomerPriceByPlus(edtMarginPlus.getText().toString());
                    } else {
                        setCustomerPriceByPlus("");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            edtMarginPerc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (edtMarginPlus.isFocused()) {
                        return;
                    }
                    if (edtMarginPrice.isFocused()) {
                        return;
                    }
                    if (!TextUtils.isEmpty(edtMarginPerc.getText())) {
                        Double percValue;
                        // A lone "." or "-" is not a number yet and changes nothing.
                        try {
                            percValue = Double.parseDouble(edtMarginPerc.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The parsed value is shown before the range check, and is overwritten
                        // below when out of range.
                        txtYouEarn.setText(percValue + " %");
                        Log.e("check", "onTextChanged: " + percValue);

                        // Only 0 to 100 is accepted. Typing 150 shows a toast and empties the
                        // field, and that empty text comes back through this watcher as the empty
                        // case before the label is set to 0.00 %.
                        if (percValue < 0 || percValue > 100) {
                            Toast.makeText(getActivity(), "please input margin in 0% to 100%.", Toast.LENGTH_SHORT).show();
                            edtMarginPerc.setText("");
                            txtYouEarn.setText("0.00 %");

                            return;
                        }
                        setCustomerPriceByPerc(edtMarginPerc.getText().toString());
                    } else {
                        // Empty text recomputes at 0%: the price field becomes the rounded-up base
                        // and the plus field 0.
                        setCustomerPriceByPerc("");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            edtMarginPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Acts only while this field has focus, so a price written by the plus or
                    // percent methods from another field doesn't come back here.
                    if (!edtMarginPrice.isFocused()) {
                        return;
                    }
                    if (!TextUtils.isEmpty(edtMarginPrice.getText())) {
                        String enterPrice = edtMarginPrice.getText().toString();
                        Double price;
                        // A lone "." or "-" is not a number yet and changes nothing.
                        try {
                            price = Double.parseDouble(enterPrice);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The typed price is compared with the unrounded base. With base 950,
                        // typing 1000 one key at a time passes 1, 10 and 100, each below it, so
                        // each shows the toast and clears isMax, until 1000 sets it back.
                        Double finalPriceforRange = strPrice;
                        // A negative price resets the other fields but leaves isMax as it was.
                        if (price < 0) {
                            setCustomerPriceByPrice("");
                        } else if (price < finalPriceforRange) {
                            Toast.makeText(getActivity(), "Enter max value", Toast.LENGTH_SHORT).show();
                            isMax = false;
                            setCustomerPriceByPrice("");
                        } else {
                            isMax = true;
                            setCustomerPriceByPrice(enterPrice);
                        }
                    } else {
                        setCustomerPriceByPrice("");
                    }
                }
                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Keeps the keyboard shown and stretches the dialog to full width with content height.
        Objects.requireNonNull(getDialog().getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        super.onResume();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Cancelling dismisses the dialog.
        dismiss();
    }

    public interface CallBackListnerSharing {
        /**
         * type_sharing carries the value from setShareType; share_type_details is 1 from the
         * images button and 2 from the details button.
         */
        void onShare(SetMargin setMargin, int type_sharing, int share_type_details);
    }

    /**
     * Turns an added amount into the customer price and percent. Base 950.5 plus 100 gives 1050.5,
     * shown and written to the price field as 1051. The percent is 100 / 950.5 × 100 ≈ 10.52,
     * written as 11. strMarginPrice becomes 1051 for SET items and 11 otherwise.
     */
    public void setCustomerPriceByPlus(String strValuePlus) {
        Double strPlus = 0.0;

        if (!TextUtils.isEmpty(strValuePlus)) {
            // A lone "." or "-" counts as no amount yet.
            try {
                strPlus = Double.parseDouble(strValuePlus);
            } catch (NumberFormatException e) {
                strPlus = 0.0;
            }
        }

        // Starts from the unrounded base; a zero or negative amount adds nothing.
        Double strSetFinalPicPerPrice = strPrice;
        if (strPlus > 0) {
            strSetFinalPicPerPrice += strPlus;
        }
        // The customer price is converted with the user's exchange rate for display, but the price
        // field below keeps the unconverted figure.
        txtFinalPrice.setText("Your Customer Price\n" + user.getCountryName() + " (" + user.getCurrencyCode() + ") - " + convertCurrency(Double.valueOf(Math.ceil(strSetFinalPicPerPrice))));

        edtMarginPrice.setText(String.valueOf(roundUpValue(Double.valueOf(Math.ceil(strSetFinalPicPerPrice)))));
        // The price written here is never below the base, so sharing is allowed again.
        isMax = true;
        Double marginPercent = strPlus / strPrice * 100;

        // Above 100% the margin is zeroed and both entry fields and the final price text are
        // cleared; with base 950.5, an added 1000 is about 105% and lands here.
        if (marginPercent > 100.0) {
            Toast.makeText(getActivity(), "You Can Set margin more the 100%. of Price", Toast.LENGTH_SHORT).show();
            strMarginPrice = 0.0;
            edtMarginPerc.setText("0");
            // When the plus field has focus, clearing it re-enters its watcher, which recomputes
            // with no amount before the final price text is blanked on the next line.
            edtMarginPlus.setText("");
            txtFinalPrice.setText("");
        } else {
            edtMarginPerc.setText(String.valueOf(roundUpValue(Double.valueOf(Math.ceil(marginPercent)))));
            txtYouEarn.setText(Math.ceil(marginPercent)+" %");

            // SET items share the customer price, other items the percent, both rounded up.
            if (items.getPcsType().equalsIgnoreCase("set")) {
                strMarginPrice = Math.ceil(strSetFinalPicPerPrice);
            } else
                strMarginPrice = Math.ceil(marginPercent);
        }
    }


    /**
     * Picks a discount percent from the item's available date. Before that date (read as
     * dd/MM/yyyy, midnight in the default time zone) the user's prebooking discount applies, and
     * from then on the booking discount. When it and the item's maximum are both above zero it
     * returns the smaller: max 10 with 15 gives 10, and with 5 gives 5. Otherwise, or if any value
     * fails to parse, it returns 0.
     */
    private double getDiscount() {
        double discount = 0;
        try {
            String dateString = items.getAvailableDate();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date date1 = sdf.parse(dateString);
            double maxDis = Double.parseDouble(items.getMaxSellDiscount());
            if (new Date().getTime() < date1.getTime()) {
                double val = Double.parseDouble(user.getDirectBillingPrebookingDiscount());
                if (maxDis > 0 && maxDis <= val) {
                    return maxDis;
                } else if (val > 0 && val <= maxDis) {
                    return val;
                }
            } else {
                double val = Double.parseDouble(user.getDirectBillingBookingDiscount());
                if (maxDis > 0 && maxDis <= val) {
                    return maxDis;
                } else if (val > 0 && val <= maxDis) {
                    return val;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return discount;
    }

    /**
     * Turns a percent into the customer price and added amount, working from the base rounded up
     * first. Base 950.5 becomes 951; 10% adds 95.1 for 1046.1, written as 1047, and the plus field
     * gets 96. strMarginPrice is 1047 for SET items and 10 otherwise.
     */
    public void setCustomerPriceByPerc(String strValuePerc) {
        Double strPerc = 0.0;
        if (!TextUtils.isEmpty(strValuePerc)) {
            // Parses without a guard; the percent watcher only passes text that already parsed, or
            // an empty string.
            strPerc = Double.parseDouble(strValuePerc);
        }
        Double strSetFinalPicPerPrice = Math.ceil(strPrice);
        Double strSetPicStralt = Math.ceil(strPrice);
        if (strPerc > 0) {
            strSetFinalPicPerPrice += (strSetFinalPicPerPrice * strPerc) / 100;
        }
        txtFinalPrice.setText("Your Customer Price\n" + user.getCountryName() + " (" + user.getCurrencyCode() + ") - " + convertCurrency(Double.valueOf(Math.ceil(strSetFinalPicPerPrice))));
        edtMarginPrice.setText(String.valueOf(roundUpValue(Double.valueOf(Math.ceil(strSetFinalPicPerPrice)))));
        // The price written here is never below the base, so sharing is allowed again.
        isMax = true;

        Double plusAmount = strSetPicStralt * strPerc / 100;
        edtMarginPlus.setText(String.valueOf(roundUpValue(Double.valueOf(Math.ceil(plusAmount)))));
        if (items.getPcsType().equalsIgnoreCase("set")) {
            strMarginPrice = Math.ceil(strSetFinalPicPerPrice);
        } else {
            strMarginPrice = Math.ceil(strPerc);
        }
    }

    /**
     * Turns a typed customer price into the added amount and percent, measured against the base
     * rounded up. Base 950.5 gives 951; a price of 1000 leaves 49, shown as 49 and as ceil(49 /
     * 951 × 100) = 6%. strMarginPrice is the typed 1000 for SET items and 6 otherwise.
     */
    public void setCustomerPriceByPrice(String strValuePrice) {
        Double strPrice_SHARE = 0.0;
        Double strPrice_SHARE2 = 0.0;
        Double strSetPic = 0.0;
        Double strSetPicStrAlt = 0.0;
        if (!TextUtils.isEmpty(strValuePrice)) {
            strPrice_SHARE = Double.parseDouble(strValuePrice);
            strPrice_SHARE2 = Double.parseDouble(strValuePrice);
        }

        Log.e("check", "setCustomerPriceByPrice: " + strPrice_SHARE);

        strSetPic = Math.ceil(strPrice);
        strSetPicStrAlt = Math.ceil(strPrice);
        // Any price at or below the rounded base, empty text included, falls to the reset branch:
        // 950.7 passes the watcher's check against 950.5 but leaves -0.3 here.
        if (strPrice_SHARE > 0) {
            strPrice_SHARE -= strSetPic;
        }
        if (strPrice_SHARE > 0) {
            edtMarginPlus.setText(String.valueOf(roundUpValue(Double.valueOf(Math.ceil(strPrice_SHARE)))));
            // The final price text is built from the price field's own text, converted with the
            // exchange rate.
            txtFinalPrice.setText("Your Customer Price\n" + user.getCountryName() + " (" + user.getCurrencyCode() + ") - " + convertCurrency(Double.valueOf(Math.ceil(Double.parseDouble(edtMarginPrice.getText().toString())))));
            Double marginPercent = strPrice_SHARE / strSetPicStrAlt * 100;
            edtMarginPerc.setText(String.valueOf(roundUpValue(Double.valueOf(Math.ceil(marginPercent)))));
            txtYouEarn.setText(Math.ceil(marginPercent)+" %");

            if (items.getPcsType().equalsIgnoreCase("set")) {
                strMarginPrice = strPrice_SHARE2;
            } else
                strMarginPrice = Math.ceil(marginPercent);
        } else {
            // Whatever this writes, the reset ends with a blank final price, margin 0, the plus
            // field cleared and the percent at 0.
            if (!edtMarginPrice.getText().toString().isEmpty()) {
                txtFinalPrice.setText("Your Customer Price\n" + user.getCountryName() + " (" + user.getCurrencyCode() + ") - " + convertCurrency(Double.valueOf(Math.ceil(Double.parseDouble(edtMarginPrice.getText().toString())))));
            }
            strMarginPrice = 0.0;
            // Called only from the price watcher while the price field has focus, so these plus
            // and percent writes make their own watchers return early.
            edtMarginPlus.setText("");
            edtMarginPerc.setText("0");
            txtFinalPrice.setText("");
            txtYouEarn.setText("0.00 %");
        }
    }

    /**
     * Returns the unrounded product of the amount and the user's exchange rate, as a String or a
     * Double according to the flag; with no user or an empty rate the rate is 0, so the result is
     * 0.
     */
    public Object convertCurrencyWithoutSymbol(Double inputCurrency, Boolean asString) {
        Double exchangeRate = 0.0;
        Double convertCurrency = 0.0;
        if (user != null && !TextUtils.isEmpty(user.getExchangeRate())) {
            exchangeRate = Double.parseDouble(user.getExchangeRate());
        }
        if (TextUtils.isEmpty(String.valueOf(inputCurrency)))
            inputCurrency = 0.0;
        convertCurrency = inputCurrency * exchangeRate;

        if (asString) {
            return String.valueOf(convertCurrency);
        } else {
            return convertCurrency;
        }
    }

    /**
     * Returns the same product rounded up to the user's roundoff digits, without a symbol; an
     * empty roundoff means 0 digits, and an empty rate gives 0.
     */
    public String convertCurrencyWithoutSymbol(Double inputCurrency) {
        Double exchangeRate = 0.0;
        Integer roundoff = 0;
        BigDecimal convertCurrency = BigDecimal.ZERO;
        if (user != null && !TextUtils.isEmpty(user.getExchangeRate())) {
            exchangeRate = Double.parseDouble(user.getExchangeRate());
        }
        if (!TextUtils.isEmpty(user.getRoundoff())) {
            roundoff = Integer.parseInt(user.getRoundoff());
        }
        if (TextUtils.isEmpty(String.valueOf(inputCurrency)))
            inputCurrency = 0.0;
        convertCurrency = BigDecimal.valueOf(inputCurrency).multiply(BigDecimal.valueOf(exchangeRate));

        // ROUND_UP rounds away from zero, at roundoff decimals, from the exact decimal product:
        // 1080 × 0.012 is 12.96 at scale 2, and 100 × 1.1 is 110 at scale 0.
        return convertCurrency.setScale(roundoff, BigDecimal.ROUND_UP).toString();
    }

    /**
     * Works like the symbol-free version, but toPlainString keeps plain digits and the user's
     * currency symbol is added. With rate 1 and roundoff 0, 950.5 becomes 951 before the symbol.
     */
    public String convertCurrency(Double inputCurrency) {
        Double exchangeRate = 0.0;
        Integer roundoff = 0;
        BigDecimal convertCurrency = BigDecimal.ZERO;
        if (user != null && !TextUtils.isEmpty(user.getExchangeRate())) {
            exchangeRate = Double.parseDouble(user.getExchangeRate());
        }
        if (!TextUtils.isEmpty(user.getRoundoff())) {
            roundoff = Integer.parseInt(user.getRoundoff());
        }
        if (TextUtils.isEmpty(String.valueOf(inputCurrency)))
            inputCurrency = 0.0;

        convertCurrency = BigDecimal.valueOf(inputCurrency).multiply(BigDecimal.valueOf(exchangeRate));

        String amount = convertCurrency.setScale(roundoff, BigDecimal.ROUND_UP).toPlainString();

        return setCurrencySymbolUser(amount);
    }

    /**
     * A non-empty left symbol goes in front; otherwise the right symbol is appended. With no user
     * the amount is returned bare.
     */
    private String setCurrencySymbolUser(String amountStr) {
        if (user == null) {
            return amountStr;
        }
        if (!(TextUtils.isEmpty(user.getCurrencySymbolLeft()))) {
            amountStr = user.getCurrencySymbolLeft() + amountStr;
        } else {
            amountStr += user.getCurrencySymbolRight();
        }
        return amountStr;

    }

    /**
     * Cuts, not rounds, to at most two decimals and drops trailing zeros: 10.567 gives 10.56 and
     * 1051.0 gives 1051. Callers here pass values already rounded up to whole numbers.
     */
    public String roundUpValue(Double value) {
        DecimalFormat df2 = new DecimalFormat("0.##");
        df2.setRoundingMode(RoundingMode.DOWN);
        return df2.format(value);
    }

    /**
     * Always prefixes the rupee sign, whatever the user's currency.
     */
    public String setCurrencySymbol(String amountStr) {
        amountStr = "₹" + amountStr;
        return amountStr;
    }


}
