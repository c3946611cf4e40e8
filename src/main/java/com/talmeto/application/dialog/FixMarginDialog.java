/*
 * Shows a dialog where the user sets a profit on one product before sharing it, keeping three
 * linked inputs in step: an added amount, a margin percentage and a final customer price.
 * newInstance stores the context and product in static fields before it constructs the fragment,
 * so the constructor can load the saved User from shared preferences. onViewCreated derives a base
 * price from sell price, discount and GST, then seeds the percentage from the user's default
 * margin. Each text watcher recomputes the other two fields through setCustomerPriceByPlus, ByPerc
 * or ByPrice, and focus checks decide which watcher reacts. Both share buttons validate input,
 * dismiss the dialog and hand a SetMargin to the registered callback.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class FixMarginDialog extends DialogFragment implements DialogInterface.OnCancelListener {

    /**
     * Static so that newInstance can set it before the constructor runs; each newInstance call
     * replaces it for every instance of this class.
     */
    private static Context context;
    /**
     * Product that is shown and shared; static for the same reason as context, and read by every
     * price calculation.
     */
    private static Items items;
    private TextView txtFinalPrice;
    private EditText editTextCustomText, editTextStitchingPrice;
    private EditText edtMarginPlus, edtMarginPerc, edtMarginPrice;
    private CallBackListnerSharing callBackListnerSharing;
    /**
     * Base price for all three calculators: the sell price less its discount percentage, plus GST
     * when the sharing type is 1, 3 or unset. It is assigned only when pcsType is SET or PCS.
     */
    private Double strPrice;
    /**
     * Value sent as the margin when sharing: the rounded-up customer price for SET items, and the
     * rounded-up margin percentage otherwise. It is reset to 0 whenever a margin is rejected or
     * the price does not exceed the base.
     */
    private Double strMarginPrice;
    TextView txtYouEarn;
    /**
     * Handed unchanged to onShare as its type argument.
     */
    int shareType;


    /**
     * Mirrors the shipping checkbox; set during setup and by the checkbox listener.
     */
    boolean isWithoutShipping = true;
    /**
     * Set by the price watcher: false after a typed price below strPrice, true after one at or
     * above it.
     */
    boolean isMax = true;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /**
     * The static fields are filled first because the constructor reads context to load the user.
     */
    public static FixMarginDialog newInstance(Context contexts, Items items) {
        context = contexts;
        FixMarginDialog.items = items;
        return new FixMarginDialog();
    }

    /**
     * Without a listener, the share buttons still validate but neither dismiss nor share.
     */
    public void setCallBackListnerSharing(CallBackListnerSharing callBackListnerSharing) {
        this.callBackListnerSharing = callBackListnerSharing;
    }

    /**
     * user stays null when context was not set or no account JSON is stored.
     */
    SharedPreferences sharedPreferences;
    private User user;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fix_margin, container);
    }

    /**
     * Runs on every construction, so it sees whatever context the last newInstance call stored;
     * with no context, both sharedPreferences and user remain null.
     */
    public FixMarginDialog() {
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("Garmato", Context.MODE_PRIVATE);
            String userDetails = sharedPreferences.getString("PREF_USER_ACCOUNT", "");
            if (!TextUtils.isEmpty(userDetails))
                user = new Gson().fromJson(userDetails, User.class);

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception during setup, such as a null user or a number that fails to parse, is
        // printed, and the setup steps after it are skipped.
        try {

            TextView txtCurrencyPlus = view.findViewById(R.id.textViewCurrancyPlus);
            TextView textViewCurrancyPrice = view.findViewById(R.id.textViewCurrancyPrice);
            TextView txtProductName = view.findViewById(R.id.txtProductName);
            TextView txtProductPrice = view.findViewById(R.id.txtProductPrice);
            LinearLayout llCourierCharges = view.findViewById(R.id.ll_CourierCharges);
            LinearLayout llStitching = view.findViewById(R.id.ll_Stitching);
            LinearLayout llStichingPrice = view.findViewById(R.id.ll_StitchingPrice);
            TextView txtCurrencyStitching = view.findViewById(R.id.textViewCurrencyStitching);
            TextView txtStichingPrice = view.findViewById(R.id.txtStichingPrice);
            LinearLayout ll_You_earn = view.findViewById(R.id.ll_You_earn);
            txtYouEarn = view.findViewById(R.id.txtYouEarn);
            TextView txtCourierCharges = view.findViewById(R.id.txtCourierCharges);
            AppCompatImageView imageViewClose = view.findViewById(R.id.imageViewClose);
            txtFinalPrice = view.findViewById(R.id.txtFinalPrice);
            editTextCustomText = view.findViewById(R.id.edtCustomText);
            edtMarginPlus = view.findViewById(R.id.edtMarginPlus);
            edtMarginPerc = view.findViewById(R.id.edtMarginPerc);
            edtMarginPrice = view.findViewById(R.id.edtMarginPrice);
            editTextStitchingPrice = view.findViewById(R.id.edtStitchingPrice);
            CheckBox checkWithoutOLPX = view.findViewById(R.id.checkboxWithoutShipping);
            CheckBox checkContainsStitching = view.findViewById(R.id.checkboxStitching);
            Button btnShareImage = view.findViewById(R.id.btnshareImages);

            // Checks run in order: a customer price must be present, a stitching amount is
            // required when stitching is checked, and that amount may not be below the item's
            // stitching rate converted by convertCurrencyWithoutSymbol. Example with rate 300,
            // exchange rate 1 and roundoff 0: the floor is "300", so 250 is refused and 300
            // passes.
            btnShareImage.setOnClickListener(view12 -> {
                if (edtMarginPrice.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please, Add Profit before sharing with your Customer", Toast.LENGTH_SHORT).show();
                } else if (checkContainsStitching.isChecked() && TextUtils.isEmpty(editTextStitchingPrice.getText().toString()))
                    Toast.makeText(getActivity(), "Enter stitching amount", Toast.LENGTH_SHORT).show();
                else if (checkContainsStitching.isChecked() && Double.parseDouble(editTextStitchingPrice.getText().toString()) < Double.parseDouble(convertCurrencyWithoutSymbol(Double.valueOf(items.getStitchingRate())))) {
                    Toast.makeText(getActivity(), "Stitching is max then stitching price", Toast.LENGTH_SHORT).show();
                } else if (callBackListnerSharing != null) {
                    // The dialog is dismissed before the SetMargin is built and the callback runs.
                    dismiss();
                    SetMargin setMargin = new SetMargin();
                    setMargin.setIsshipping(checkWithoutOLPX.isChecked());
                    setMargin.setStaching(checkContainsStitching.isChecked());
                    setMargin.setMargin(String.valueOf(strMarginPrice));
                    Log.e("check", "onClick: margin "+strMarginPrice);
                    setMargin.setStitching_amount(editTextStitchingPrice.getText().toString());
                    // An empty custom text is replaced by a default call to action.
                    setMargin.setCustom_text(editTextCustomText.getText().toString().isEmpty() ? " Book order now! " : editTextCustomText.getText().toString());
                    setMargin.setItems(items);
                    // The last argument tells the listener which button was used: 1 here and 2 for
                    // the details button.
                    callBackListnerSharing.onShare(setMargin, shareType, 1);
                }
            });


            // Same checks and the same payload as the first share button; only the last onShare
            // argument differs.
            Button btnShareDetails = view.findViewById(R.id.btnShareDetailsRate);
            btnShareDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (edtMarginPrice.getText().toString().isEmpty()) {
                        Toast.makeText(getActivity(), "Please, Add Profit before sharing with your Customer", Toast.LENGTH_SHORT).show();

                    } else if (checkContainsStitching.isChecked() && TextUtils.isEmpty(editTextStitchingPrice.getText().toString())) {
                        Toast.makeText(getActivity(), "Enter stitching amount", Toast.LENGTH_SHORT).show();
                    } else if (checkContainsStitching.isChecked() && Double.parseDouble(editTextStitchingPrice.getText().toString()) < Double.parseDouble(convertCurrencyWithoutSymbol(Double.valueOf(items.getStitchingRate())))) {
                        Toast.makeText(getActivity(), "Stitching is max then stitching price", Toast.LENGTH_SHORT).show();
                    } else if (callBackListnerSharing != null) {
                        dismiss();
                        SetMargin setMargin = new SetMargin();
                        setMargin.setMargin(String.valueOf(strMarginPrice));
                        Log.e("check", "onClick: margin "+String.valueOf(strMarginPrice));
                        setMargin.setIsshipping(checkWithoutOLPX.isChecked());
                        setMargin.setStaching(checkContainsStitching.isChecked());
                        setMargin.setItems(items);
                        setMargin.setStitching_amount(editTextStitchingPrice.getText().toString());
                        setMargin.setCustom_text(editTextCustomText.getText().toString().isEmpty() ? " Book order now! " : editTextCustomText.getText().toString());
                        callBackListnerSharing.onShare(setMargin, shareType, 2);
                    }
                }
            });
            imageViewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dismissAllowingStateLoss lets the close icon work even after the host
                    // activity has saved its state.
                    dismissAllowingStateLoss();
                }
            });
            // Stitching rows are shown only when the stored "stitching" flag is 1 and the item's
            // stitching rate parses to a value above zero; a rate that is not a number throws here
            // and ends setup.
            if (sharedPreferences.getInt("stitching", 0) == 1 && !TextUtils.isEmpty(items.getStitchingRate())) {
                if (Double.parseDouble(items.getStitchingRate()) > 0) {
                    llStitching.setVisibility(View.VISIBLE);
                    llStichingPrice.setVisibility(View.VISIBLE);
                } else {
                    llStitching.setVisibility(View.GONE);
                    llStichingPrice.setVisibility(View.GONE);
                }
            } else {
                llStitching.setVisibility(View.GONE);
                llStichingPrice.setVisibility(View.GONE);
            }

            // The title uses getItemName when the user's title flag is "1" or unset, otherwise
            // getItemNameS, followed by a suffix for a full set or a single piece.
            if ("SET".equals(items.getPcsType())) {
                if (user.getProductTitleFlag() != null) {
                    if (user.getProductTitleFlag().equalsIgnoreCase("1")) {
                        if (!TextUtils.isEmpty(items.getItemName()))
                            txtProductName.setText(items.getItemName() + " (" + "Full Set" + ")");
                    } else {
                        if (!TextUtils.isEmpty(items.getItemNameS()))
                            txtProductName.setText(items.getItemNameS() + " (" + "Full Set" + ")");
                    }
                } else {
                    if (!TextUtils.isEmpty(items.getItemName()))
                        txtProductName.setText(items.getItemName() + " (" + "Full Set" + ")");
                }
                checkContainsStitching.setText("Stitching Available");
                txtCurrencyStitching.setText(user.getCurrencySymbolLeft() + "");
                // Prefills the stitching amount with the converted rate, which is also the lowest
                // amount the share buttons accept.
                if (!TextUtils.isEmpty(items.getStitchingRate())) {
                    txtStichingPrice.setText(convertCurrency(Double.valueOf(items.getStitchingRate())));
                    editTextStitchingPrice.setText(convertCurrencyWithoutSymbol(Double.valueOf(items.getStitchingRate())));
                }
            } else {
                if (user.getProductTitleFlag() != null) {
                    if (user.getProductTitleFlag().equalsIgnoreCase("1")) {
                        if (!TextUtils.isEmpty(items.getItemName()))
                            txtProductName.setText(items.getItemName() + " (" + "Single Pcs" + ")");
                    } else {
                        if (!TextUtils.isEmpty(items.getItemNameS()))
                            txtProductName.setText(items.getItemNameS() + " (" + "Single Pcs" + ")");
                    }
                } else {
                    if (!TextUtils.isEmpty(items.getItemName()))
                        txtProductName.setText(items.getItemName() + " (" + "Single Pcs" + ")");
                }
                checkContainsStitching.setText("Stitching Available");
                txtCurrencyStitching.setText(user.getCurrencySymbolLeft() + "");
                if (!TextUtils.isEmpty(items.getStitchingRate())) {
                    editTextStitchingPrice.setText(convertCurrencyWithoutSymbol(Double.valueOf(items.getStitchingRate())));
                    txtStichingPrice.setText(convertCurrency(Double.valueOf(items.getStitchingRate())));
                }
            }
            // These labels always show the rupee sign from setCurrencySymbol, not the user's own
            // symbol.
            txtCurrencyPlus.setText(setCurrencySymbol(""));
            textViewCurrancyPrice.setText(setCurrencySymbol(""));

            // Example: sell price 1000, discount 10 and GST 5 give strPrice 1000 - 100 = 900 and
            // GST 50. For sharing type 1, 3 or unset, the label reads "₹900+50 GST" and strPrice
            // becomes 950; for any other type, the label is "₹900" and strPrice stays 900.
            if ("SET".equals(items.getPcsType())) {
                strPrice = Double.valueOf(items.getSellPrice());
                if (items.getSellDiscount() > 0) {
                    Log.e("check", "onViewCreated: discount" + Double.valueOf(items.getSellDiscount()));
                    if (Double.valueOf(items.getSellDiscount()) > 0) {
                        strPrice = strPrice - (strPrice * Double.valueOf(items.getSellDiscount())) / 100;
                    }
                }

                // GST is taken on the undiscounted sell price, not on strPrice.
                Double d_gstAmount = (Double.valueOf(items.getSellPrice()) * Double.valueOf(items.getGstTax())) / 100;
                Log.e("check", "onViewCreated: " + d_gstAmount);
                if (user.getSharingType() != null) {
                    if (user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("3")) {
                        txtProductPrice.setText(setCurrencySymbol(String.valueOf(roundUpValue(Double.valueOf(Math.ceil(strPrice)))))+ "+" + roundUpValue(Double.valueOf(Math.ceil(d_gstAmount))) + " GST");
                        strPrice+=d_gstAmount;
                    } else {
                        txtProductPrice.setText(setCurrencySymbol(String.valueOf(roundUpValue(Double.valueOf(Math.ceil(strPrice))))));
                    }
                } else {
                    txtProductPrice.setText(setCurrencySymbol(String.valueOf(roundUpValue(Double.valueOf(Math.ceil(strPrice)))))+ "+" + roundUpValue(Double.valueOf(Math.ceil(d_gstAmount))) + " GST");
                    strPrice+=d_gstAmount;
                }

                // A missing default margin for sets means 0%, so the customer price starts at the
                // rounded-up base price.
                Double dDefaultMargin = 0.0;
                if (user != null && !TextUtils.isEmpty(user.getDirectBillingDefaultMarginSet())) {
                    dDefaultMargin = Double.parseDouble(user.getDirectBillingDefaultMarginSet());
                } else {
                    dDefaultMargin = 0.0;
                }
                edtMarginPerc.setText(String.valueOf(roundUpValue(dDefaultMargin)));
                // Parses back the text just set and fills the plus and price fields from it; the
                // watchers are not yet attached, so none of them fires.
                setCustomerPriceByPerc(edtMarginPerc.getText().toString());


            } else if ("PCS".equals(items.getPcsType())) {

                // Same price derivation as the SET branch; only the default margin comes from
                // getDirectBillingDefaultMarginPcs.
                strPrice = Double.valueOf(items.getSellPrice());
                if (items.getSellDiscount() > 0) {
                    Log.e("check", "onViewCreated: discount" + Double.valueOf(items.getSellDiscount()));
                    if (Double.valueOf(items.getSellDiscount()) > 0) {
                        strPrice = strPrice - (strPrice * Double.valueOf(items.getSellDiscount())) / 100;
                    }
                }

                Double d_gstAmount = (Double.valueOf(items.getSellPrice()) * Double.valueOf(items.getGstTax())) / 100;
                Log.e("check", "onViewCreated: " + d_gstAmount);

                if (user.getSharingType() != null) {
                if (user.getSharingType().equalsIgnoreCase("1")|| user.getSharingType().equalsIgnoreCase("3") ){
                    txtProductPrice.setText(setCurrencySymbol(String.valueOf(roundUpValue(Double.valueOf(Math.ceil(strPrice)))))+ "+" + roundUpValue(Double.valueOf(Math.ceil(d_gstAmount))) + " GST");
                    strPrice+=d_gstAmount;
                } else {
                        txtProductPrice.setText(setCurrencySymbol(String.valueOf(roundUpValue(Double.valueOf(Math.ceil(strPrice))))));
                }
                } else {
                   txtProductPrice.setText(setCurrencySymbol(String.valueOf(roundUpValue(Double.valueOf(Math.ceil(strPrice)))))+ "+" + roundUpValue(Double.valueOf(Math.ceil(d_gstAmount))) + " GST");
                    strPrice+=d_gstAmount;
                }

                Double dDefaultMargin = 0.0;
                if (user != null && !TextUtils.isEmpty(user.getDirectBillingDefaultMarginPcs())) {
                    dDefaultMargin = Double.parseDouble(user.getDirectBillingDefaultMarginPcs());
                } else {
                    dDefaultMargin = 0.0;
                }
                edtMarginPerc.setText(String.valueOf(roundUpValue(dDefaultMargin)));
                setCustomerPriceByPerc(edtMarginPerc.getText().toString());

            }

            // SET items in India get the shipping box checked, while SET items elsewhere keep the
            // checkbox's layout state. Other items follow the PREF_SHIPPING preference, and true
            // unchecks the box. Every branch that touches the courier row hides it.
            if (items.getPcsType().equals("SET")) {
                if (user.getCountryName().equalsIgnoreCase("india")) {
                    checkWithoutOLPX.setChecked(true);
                    isWithoutShipping = true;
                    if (!edtMarginPlus.getText().toString().isEmpty()) {
                        setCustomerPriceByPlus(edtMarginPlus.getText().toString());
                    }
                    llCourierCharges.setVisibility(View.GONE);
                }
            } else {
                if (sharedPreferences.getBoolean("PREF_SHIPPING", false)) {
                    checkWithoutOLPX.setChecked(false);
                    llCourierCharges.setVisibility(View.GONE);
                    isWithoutShipping = false;
                    if (!edtMarginPlus.getText().toString().isEmpty()) {
                        setCustomerPriceByPlus(edtMarginPlus.getText().toString());
                    }
                } else {
                    checkWithoutOLPX.setChecked(true);
                    llCourierCharges.setVisibility(View.GONE);
                    isWithoutShipping = true;
                }
            }
            // Attached after the initial setChecked calls, so those calls do not fire it; a change
            // reruns the plus calculation only when an added amount is present.
            checkWithoutOLPX.setOnCheckedChangeListener((compoundButton, b) -> {

                isWithoutShipping = b;
                if (!edtMarginPlus.getText().toString().isEmpty()) {
                    setCustomerPriceByPlus(edtMarginPlus.getText().toString());
                }
                llCourierCharges.setVisibility(View.GONE);

            });
            editTextCustomText.setText(items.getCallToAction());
            // The price field starts focused, so typing there drives setCustomerPriceByPrice while
            // the other two watchers stay quiet.
            edtMarginPrice.requestFocus();
            // Acts only when neither the percentage nor the price field has focus, so text that
            // the other calculators write into this field starts no further round.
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
                    if (edtMarginPlus.getText() == null) {
                        setCustomerPriceByPlus("");
                    } else {
                        setCustomerPriceByPlus(edtMarginPlus.getText().toString());
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Acts only when neither the plus nor the price field has focus, for the same reason
            // as the plus watcher.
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
                    // Example: typing 25 shows "25.0 %" and recomputes the other fields. Typing
                    // 150 shows a toast and clears the field; that clear fires this watcher again
                    // with empty text, which resets the prices through setCustomerPriceByPerc(""),
                    // and then the label is set to "0.00 %".
                    if (!TextUtils.isEmpty(edtMarginPerc.getText())) {
                        Double dMargin = 0.0;
                        String strMarginValue = edtMarginPerc.getText().toString();
                        // A lone "." or "-" is not a number yet and changes nothing.
                        try {
                            dMargin = Double.parseDouble(strMarginValue);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        Log.e("check", "onTextChanged: "+dMargin);
                        txtYouEarn.setText(dMargin + " %");
                        if (dMargin < 0 || dMargin > 100) {
                            Toast.makeText(getActivity(), "please input margin in 0% to 100%.", Toast.LENGTH_SHORT).show();
                            edtMarginPerc.setText("");
                            txtYouEarn.setText("0.00 %");

                        } else {
                            setCustomerPriceByPerc(edtMarginPerc.getText().toString());
                        }
                    } else {
                        setCustomerPriceByPerc("");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Reacts only while the price field itself has focus, because all three calculators
            // write into it.
            edtMarginPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (!edtMarginPrice.isFocused()) {
                        return;
                    }
                    if (!TextUtils.isEmpty(edtMarginPrice.getText())) {
                        String strMarginPrice = edtMarginPrice.getText().toString();
                        double dMarginPrice;
                        // A lone "." or "-" is not a number yet and changes nothing.
                        try {
                            dMarginPrice = Double.parseDouble(strMarginPrice);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Example with strPrice 1000: the keystrokes 1, 13 and 130 are each below
                        // the base, so each one shows the toast and zeroes the margin; 1300 then
                        // goes through. Negative values clear the margin without a toast.
                        Double dProductPrice = strPrice;

                        if(dMarginPrice<0)
                        {
                            setCustomerPriceByPrice("");
                        }
                        else if (dMarginPrice < dProductPrice) {
                            Toast.makeText(getActivity(), "Enter max value", Toast.LENGTH_SHORT).show();
                            isMax = false;
                            setCustomerPriceByPrice("");
                        } else {
                            isMax = true;
                            setCustomerPriceByPrice(strMarginPrice);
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

    /**
     * Picks a discount from the item's maximum sell discount and the user's prebooking discount,
     * used before the available date, or the booking discount, used on or after it. A non-zero
     * result needs both values above zero, and it is then the smaller of the two.
     */
    private double getDiscount() {
        double mDiscount = 0;
        try {
            Date countdownDate = new SimpleDateFormat("dd/MM/yyyy").parse(items.getAvailableDate());
            double maxSellDiscount = Double.parseDouble(items.getMaxSellDiscount());

            // Example: maximum 15 and booking 10 give 10; maximum 10 and booking 15 give 10; if
            // either value is zero or below, neither branch matches and the result is 0.
            if (System.currentTimeMillis() < countdownDate.getTime()) {
                double prebookingDiscount = Double.parseDouble(user.getDirectBillingPrebookingDiscount());
                if (maxSellDiscount > 0 && maxSellDiscount <= prebookingDiscount) {
                    mDiscount = maxSellDiscount;
                } else if (prebookingDiscount > 0 && prebookingDiscount <= maxSellDiscount) {
                    mDiscount = prebookingDiscount;
                }
            } else {
                double bookingDiscount = Double.parseDouble(user.getDirectBillingBookingDiscount());
                if (maxSellDiscount > 0 && maxSellDiscount <= bookingDiscount) {
                    mDiscount = maxSellDiscount;
                } else if (bookingDiscount > 0 && bookingDiscount <= maxSellDiscount) {
                    mDiscount = bookingDiscount;
                }
            }
        } catch (Exception e) {
            // A missing or malformed date or discount value yields 0.
            e.printStackTrace();
        }

        return mDiscount;
    }

    @Override
    public void onResume() {
        // Shows the keyboard when the dialog appears and stretches the dialog to the full screen
        // width.
        Objects.requireNonNull(getDialog().getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onResume();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling by back press or an outside tap also dismisses the fragment.
        dismiss();
    }

    /**
     * Recomputes the customer price and the percentage from an added amount. Empty or unparsable
     * text counts as no amount.
     */
    public void setCustomerPriceByPlus(String strPlusPrice) {
        Double dPlusPrice = 0.0;
        if (!TextUtils.isEmpty(strPlusPrice)) {
            // A lone "." or "-" counts as no amount yet.
            try {
                dPlusPrice = Double.parseDouble(strPlusPrice);
            } catch (NumberFormatException e) {
                dPlusPrice = 0.0;
            }
        } else {
            dPlusPrice = 0.0;
        }

        // Unlike the other two calculators, this one uses strPrice without rounding it up first.
        Double dProductPrice = strPrice;
        Double dCourierPrice = 0.0;
        if (!TextUtils.isEmpty(items.getWeight())) {
            dCourierPrice = Double.parseDouble(items.getWeight());
        }
        Double dCustomerPrice;
        // A zero or negative amount leaves the customer price at the base price.
        if (dPlusPrice > 0) {
            dCustomerPrice = dProductPrice + dPlusPrice;
        } else {
            dCustomerPrice = dProductPrice;
        }
        txtFinalPrice.setText("Your Customer Price" + "\n" + user.getCountryName() + " (" + user.getCurrencyCode() + ") - " + convertCurrency(Double.valueOf(Math.ceil(dCustomerPrice))));
        edtMarginPrice.setText(String.valueOf(roundUpValue(Double.valueOf(Math.ceil(dCustomerPrice)))));
        // Example with strPrice 1000: an amount of 150 gives a customer price of 1150 and a margin
        // of 15%; an amount of 1200 gives 120%, which is over the limit, so the percentage, the
        // amount and the final price text are all cleared.
        Double dMargin = (dPlusPrice / dProductPrice) * 100;
        if (dMargin > 100) {
            Toast.makeText(getActivity(), "You Can Set margin more the 100%. of Price", Toast.LENGTH_SHORT).show();
            strMarginPrice = 0d;
            edtMarginPerc.setText("0");
            edtMarginPlus.setText("");
            txtFinalPrice.setText("");

        } else {
            edtMarginPerc.setText(String.valueOf(roundUpValue(Double.valueOf(Math.ceil(dMargin)))));
            txtYouEarn.setText(Math.ceil(dMargin) + " %");

            // For SET items the margin sent is the customer price (1150 in the example above);
            // otherwise it is the percentage (15).
            if (items.getPcsType().equalsIgnoreCase("set")) {
                strMarginPrice = Math.ceil(dCustomerPrice);
            } else {
                strMarginPrice = Math.ceil(Math.ceil(dMargin));
            }
        }


    }

    /**
     * Recomputes the amount and the customer price from a percentage; empty text counts as 0%, and
     * text that is not a number throws NumberFormatException.
     */
    public void setCustomerPriceByPerc(String strMarginPerc) {
        Double dMarginPerc = 0.0;
        if (!TextUtils.isEmpty(strMarginPerc)) {
            dMarginPerc = Double.parseDouble(strMarginPerc);
        }
        // Example: strPrice 999.2 is rounded up to 1000; at 20% the customer price is 1200 and the
        // amount is 200, so strMarginPrice is 1200 for SET items and 20 for other items.
        double dProductPrice = Math.ceil(strPrice);
        double drealPrice = Math.ceil(strPrice);
        Double dPlusPrice = dProductPrice;
        if (dMarginPerc > 0) {
            dPlusPrice = dPlusPrice + (dPlusPrice * dMarginPerc) / 100;
        }
        txtYouEarn.setText(Double.valueOf(dMarginPerc) + " %");
        txtFinalPrice.setText("Your Customer Price" + "\n" + user.getCountryName() + " (" + user.getCurrencyCode() + ") - " + convertCurrency(Double.valueOf(Math.ceil(dPlusPrice))));
        edtMarginPrice.setText(String.valueOf(roundUpValue(Double.valueOf(Math.ceil(dPlusPrice)))));

        Double dPricePlus = (drealPrice * dMarginPerc) / 100;
        edtMarginPlus.setText(String.valueOf(roundUpValue(Double.valueOf(Math.ceil(dPricePlus)))));
        if (items.getPcsType().equalsIgnoreCase("set")) {
            strMarginPrice = Math.ceil(dPlusPrice);
        } else {
            strMarginPrice = Math.ceil(dMarginPerc);
        }
    }

    /**
     * Recomputes the amount and the percentage from a typed customer price. The parameter hides
     * the strPrice field, so the base price is read through this.strPrice.
     */
    public void setCustomerPriceByPrice(String strPrice) {
        Double dMarginPrice = 0.0;
        Double dIncreseMargin = 0.0;
        if (!TextUtils.isEmpty(strPrice)) {
            dMarginPrice = Double.parseDouble(strPrice);
            dIncreseMargin = Double.parseDouble(strPrice);
        }
        Double dProductPrice = Math.ceil(this.strPrice);
        Double dpricePlus = Math.ceil(this.strPrice);

        // An empty or zero price leaves dIncreseMargin at 0, which sends control to the reset
        // branch below.
        if (dMarginPrice > 0) {
            dIncreseMargin = dMarginPrice - dProductPrice;
        }
        Integer roundOFF = 0;
        if (!TextUtils.isEmpty(user.getRoundoff())) {
            roundOFF = Integer.parseInt(user.getRoundoff());
        }
        if (dIncreseMargin > 0) {
            edtMarginPlus.setText(String.valueOf(roundUpValue(Double.valueOf(Math.ceil(dIncreseMargin)))));
            // Example with base 1000 and price 1300: the amount is 300 and the margin is 30%. The
            // price shown is read back from edtMarginPrice, not from the argument.
            txtFinalPrice.setText("Your Customer Price" + "\n" + user.getCountryName() + " (" + user.getCurrencyCode() + ") - " + convertCurrency(Double.valueOf(Math.ceil(Double.parseDouble(edtMarginPrice.getText().toString())))));
            Double dMarginWithPercentage = (dIncreseMargin / dpricePlus) * 100;
            // SET items send the typed price as the margin, and other items send the rounded-up
            // percentage.
            if (items.getPcsType().equalsIgnoreCase("set")) {
                strMarginPrice = dMarginPrice;
            } else {
                strMarginPrice = Math.ceil(dMarginWithPercentage);
            }
            edtMarginPerc.setText(String.valueOf(roundUpValue(Double.valueOf(Math.ceil(dMarginWithPercentage)))));
            txtYouEarn.setText(Math.ceil(dMarginWithPercentage) + " %");

        } else {
            // The price shown stays whatever is in the field, while the margin, the percentage and
            // the amount are zeroed.
            if (!edtMarginPrice.getText().toString().isEmpty()){
                txtFinalPrice.setText("Your Customer Price" + "\n" + user.getCountryName() + " (" + user.getCurrencyCode() + ") - "+ convertCurrency(Double.valueOf(Math.ceil(Double.parseDouble(edtMarginPrice.getText().toString())))));
            }
            strMarginPrice = 0d;
            edtMarginPerc.setText("0");
            edtMarginPlus.setText("");
            txtYouEarn.setText("0.00 %");
        }
    }

    /**
     * Multiplies the price by the user's exchange rate as a double, with no rounding. It returns
     * the product as a String when isDouble is true and as a boxed Double otherwise; a missing
     * rate makes the result 0.
     */
    public Object convertCurrencyWithoutSymbol(Double dPrice, Boolean isDouble) {
        Double dExchangeRate = 0.0;
        if (user != null && !TextUtils.isEmpty(user.getExchangeRate())) {
            dExchangeRate = Double.parseDouble(user.getExchangeRate());
        }
        Object price = 0.0;
        if (TextUtils.isEmpty(String.valueOf(dPrice))) {
            dPrice = 0.0;
        }
        price = dPrice * dExchangeRate;
        if (isDouble) {
            return String.valueOf(price);
        } else {
            return price;

        }
    }

    /**
     * Truncates toward zero to at most two decimals and drops trailing zeros: 12.349 gives "12.34"
     * and 1200.0 gives "1200".
     */
    public String roundUpValue(Double roundOffValue) {
        DecimalFormat df2 = new DecimalFormat("0.##");
        df2.setRoundingMode(RoundingMode.DOWN);
        return df2.format(roundOffValue);
    }

    /**
     * A missing exchange rate gives 0, and the user's roundoff sets how many decimals are kept;
     * the user's currency symbol is added at the end.
     */
    public String convertCurrency(Double dPrice) {
        Double dExchangeRate = 0.0;

        if (user != null && !TextUtils.isEmpty(user.getExchangeRate())) {
            dExchangeRate = Double.parseDouble(user.getExchangeRate());
        }
        Integer roundOFF = 0;
        if (!TextUtils.isEmpty(user.getRoundoff())) {
            roundOFF = Integer.parseInt(user.getRoundoff());
        }
        if (TextUtils.isEmpty(String.valueOf(dPrice))) {
            dPrice = 0.0;
        }
        BigDecimal dynamicSellPrice = BigDecimal.valueOf(dPrice).multiply(BigDecimal.valueOf(dExchangeRate));
        // ROUND_UP moves away from zero to roundOFF decimals, from the exact decimal product of
        // price and rate. Worked examples: price 100.13, rate 1, roundoff 1 gives "100.2"; price
        // 1080, rate 0.012, roundoff 2 gives "12.96"; price 100, rate 1.1, roundoff 0 gives "110".
        String sellPrice = dynamicSellPrice.setScale(roundOFF, BigDecimal.ROUND_UP).toPlainString();
        return setCurrencySymbolUser(sellPrice);
    }

    /**
     * Same scaling and ROUND_UP rounding as convertCurrency, but with no symbol and using
     * toString. Example: rate 250.4, exchange rate 1 and roundoff 0 give "251".
     */
    public String convertCurrencyWithoutSymbol(Double dPrice) {
        Double dExchangeRate = 0.0;

        if (user != null && !TextUtils.isEmpty(user.getExchangeRate())) {
            dExchangeRate = Double.parseDouble(user.getExchangeRate());
        }
        Integer roundOFF = 0;
        if (!TextUtils.isEmpty(user.getRoundoff())) {
            roundOFF = Integer.parseInt(user.getRoundoff());
        }
        if (TextUtils.isEmpty(String.valueOf(dPrice))) {
            dPrice = 0.0;
        }
        BigDecimal dynamicSellPrice = BigDecimal.valueOf(dPrice).multiply(BigDecimal.valueOf(dExchangeRate));
        return dynamicSellPrice.setScale(roundOFF, BigDecimal.ROUND_UP).toString();
    }


    /**
     * A left symbol is used as a prefix when present; otherwise the right symbol is appended. A
     * null user returns the text unchanged.
     */
    private String setCurrencySymbolUser(String strName) {
        if (user == null)
            return strName;
        if (!TextUtils.isEmpty(user.getCurrencySymbolLeft()))
            return user.getCurrencySymbolLeft() + strName;
        else
            return strName + user.getCurrencySymbolRight();
    }

    /**
     * Always prefixes the rupee sign, whatever the user's currency.
     */
    public String setCurrencySymbol(String strName) {
        return "₹" + strName;
    }

    /**
     * Receives the finished SetMargin, the dialog's shareType, and 1 or 2 depending on which share
     * button was pressed.
     */
    public interface CallBackListnerSharing {
        void onShare(SetMargin setMargin, int type, int isImageAndDetails);
    }
}
