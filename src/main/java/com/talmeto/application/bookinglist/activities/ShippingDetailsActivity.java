/*
 * Checkout screen that looks up courier options for the cart's weight and destination, lets the
 * user pick one or type a courier name, shows the payable total and submits the order as JSON.
 * onCreate binds views, then init reads weight, PIN and country from the intent extras, rounds the
 * weight, starts the asynchronous courier lookup and shows subtotal plus GST. The lookup either
 * fills a list sorted by mode, with an added "select later" entry, or opens the preference dialog
 * when nothing comes back. showCourierDetails records the chosen option in the static
 * courierOption and updates the total. prepareOrder turns that option, or the typed preference,
 * into a PaymentCourierPreference and cart items, and placeOrder posts them; a "success" reply
 * clears stored prefs and opens the order list.
 */
package com.talmeto.application.bookinglist.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmeto.application.R;
import com.talmeto.application.Talmeto;
import com.talmeto.application.bookinglist.adapters.CuriorOptionAdapter;
import com.talmeto.application.bookinglist.models.bookinglist.Allbookinglist;
import com.talmeto.application.bookinglist.models.couriers.CourierOption;
import com.talmeto.application.bookinglist.models.couriers.CourierResults;
import com.talmeto.application.bookinglist.models.couriers.GenerateCustomerOrder;
import com.talmeto.application.bookinglist.models.customeroder.CartItems;
import com.talmeto.application.bookinglist.models.customeroder.PaymentCourierPreference;
import com.talmeto.application.bookinglist.models.responseInterface.SubmitBookingResponse;
import com.talmeto.application.bookinglist.prefutils.PrefManager;
import com.talmeto.application.bookinglist.serviceCalls.APICall;
import com.talmeto.application.bookinglist.serviceCalls.APIClient;
import com.talmeto.application.bookinglist.serviceCalls.ApiInterface;
import com.talmeto.application.bookinglist.utils.ShippingUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShippingDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private TextView tvSelectedCourierDetail;
    private TextView tvTotalAmount;
    private TextView tvProceedToPay;
    private RecyclerView rvShippingOptionsByAir;
    private RecyclerView.LayoutManager layoutManagerAir;
    private RecyclerView.LayoutManager layoutManagerRoad;
    private Talmeto talmeto;
    private ProgressBar pbLoadingAirOptions;
    private ProgressBar pbLoadingRoadOptions;
    private TextView tvNoAirOptions;
    private TextView tvNoRoadOptions;
    /**
     * Parcel weight after the rounding in init; it is sent to the courier lookup and written into
     * the order comment.
     */
    private double weight;
    private int pincode;
    private int countryCode;
    private String userCourierPref;
    private PrefManager prefManager;
    private LinearLayout llPaymentDetails;

    /**
     * Current courier selection, with null meaning nothing picked yet; prepareOrder and
     * showPayableAmountDetails both read it.
     */
    public static CourierOption courierOption;
    private CuriorOptionAdapter airCuriorOptionAdapter;

    private List<CourierOption> courierOptions;
    /**
     * Request code that onActivityResult checks before showing its address toast.
     */
    private final int CHANGE_SHIIPING_ADD_FOR_DROP = 222;
    /**
     * Amounts derived from the stored cart totals; grandTotal is rewritten by showCourierDetails
     * and showPayableAmountDetails whenever the shipping choice or the summary changes.
     */
    float totalCheckOutTotalAmount = 0;
    float discountAmount = 0;
    float subTotalAmount;
    float GST;
    float grandTotal;
    String unit;

    /**
     * Order matters: init reads views found by bindView, and addListener registers click handlers
     * on those same views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_details);
        bindView();
        init();
        addListener();
    }

    private void bindView() {
        toolbar = findViewById(R.id.toolbar);
        tvTotalAmount = findViewById(R.id.tvTotalAmount);
        pbLoadingAirOptions = findViewById(R.id.pbLoadingAirOptions);
        pbLoadingRoadOptions = findViewById(R.id.pbLoadingRoadOptions);
        rvShippingOptionsByAir = findViewById(R.id.rvShippingOptionsByAir);
        tvNoAirOptions = findViewById(R.id.tvNoAirOptions);
        tvNoRoadOptions = findViewById(R.id.tvNoRoadOptions);
        tvProceedToPay = findViewById(R.id.tvProceedToPay);
        llPaymentDetails = findViewById(R.id.llPaymentDetails);
        tvSelectedCourierDetail = findViewById(R.id.tvSelectedCourierDetail);
    }

    private void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        talmeto = Talmeto.getInstance();
        prefManager = new PrefManager(this);
        courierOption = null;
        // Extras must be present; a missing WEIGHT, PIN or COUNTRY key reads as 0 from the Bundle,
        // and a missing extras bundle throws.
        weight = getIntent().getExtras().getDouble("WEIGHT");
         // The unit is picked from the raw weight before rounding, so 0.8 gives " grm" even though
         // weight then becomes 1.0.
         unit = weight > 1 ? " kg" : " grm";
        // round up to whole kg from 6 upwards, otherwise to the next half
        if (weight>=6) {
            weight = Math.ceil(weight);
        }else{
            // Doubling, taking the ceiling and halving rounds up to the next 0.5: for 2.3,
            // ceil(4.6) = 5 and 5 / 2 = 2.5; 7.2 takes the other branch and becomes 8.
            weight = (Math.ceil(weight*2)/2);
        }

        pincode = getIntent().getExtras().getInt("PIN");
        countryCode = getIntent().getExtras().getInt("COUNTRY");
        layoutManagerAir = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManagerRoad = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // The lookup returns asynchronously, so the totals below are shown first, without any
        // delivery charge.
        getAvailableCourierServices();

        totalCheckOutTotalAmount = prefManager.getTotalPayableAmount();
        discountAmount = prefManager.getTotalDiscAmount();
        // Discount comes off before GST is applied, so GST is charged on the discounted subtotal.
        subTotalAmount = (totalCheckOutTotalAmount - discountAmount);
        GST = talmeto.calculateGSTAmount(subTotalAmount);
        grandTotal = subTotalAmount + GST + 0;//Deliverychange
        tvTotalAmount.setText(String.format(Locale.ENGLISH, "%.2f", grandTotal));

    }

    private void addListener() {
        llPaymentDetails.setOnClickListener(this);
        tvProceedToPay.setOnClickListener(this);
        tvNoRoadOptions.setOnClickListener(this);
        tvNoAirOptions.setOnClickListener(this);
    }

    /**
     * Builds the order lines from the shared checkout list, keeping only each item's id and list
     * type; an id that is not numeric makes parseInt throw NumberFormatException.
     */
    private List<CartItems> getCartItems() {
        List<CartItems> cartItems = new ArrayList<>();

        for (int i = 0; i < talmeto.getCheckOutOrderList().size(); i++) {
            Allbookinglist allbookinglist = talmeto.getCheckOutOrderList().get(i);
            CartItems cart = new CartItems();
            cart.setProductId(Integer.parseInt(allbookinglist.getId()));
            cart.setProductType(allbookinglist.getListType());
            cartItems.add(cart);
        }
        return cartItems;
    }

    @Override
    public void onClick(View v) {
        // Only the payment-details row and the proceed button have cases; clicks on the other
        // registered views do nothing here.
        switch (v.getId()) {
            case R.id.llPaymentDetails:
                showPayableAmountDetails();
                break;
            case R.id.tvProceedToPay:
                generateOrderConfirmation();
                break;
        }
    }

    /**
     * Posts the order JSON through APICall; only a reply whose msgType is "success" clears every
     * stored pref, opens the order list and closes this screen.
     */
    private void placeOrder(JSONObject jsonObject) {
        APICall.placeOrder(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()), new SubmitBookingResponse() {
            @Override
            public void onSuccessSubmitBooking(Response<ResponseBody> response) {
                try {
                    String displayResponse = response.body().string();
                    Log.e("@@_@@", "Order data : " + displayResponse);
                    JSONObject jsonObj = new JSONObject(displayResponse);
                    // getString throws JSONException when msgType is absent; that lands in the
                    // catch below, so the user stays on this screen with no message.
                    String msgType = jsonObj.getString("msgType");
                    if (msgType.equals("success")) {
                        new PrefManager(getApplicationContext()).clearAllPrefData();
                        startActivity(new Intent(getApplicationContext(), OrderListTabActivity.class));
                        finish();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailuerSubmitBooking(Throwable t) {
                // Only transport-level failures reach this toast; a reply with any other msgType
                // is silently ignored.
                Toast.makeText(ShippingDetailsActivity.this, "Something went wrong\nPlease try again or check your connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks for a courier name typed by hand, used when no option is chosen or the server returns
     * none.
     */
    public void userChoiceCourierService() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        View alertLayout = LayoutInflater.from(this).inflate(R.layout.layout_user_courier_pref, null);
        builder.setView(alertLayout);
        final EditText editText = alertLayout.findViewById(R.id.edtUserCourierPref);

        builder.setTitle("Enter Courier Preference");
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                userCourierPref = editText.getText().toString();
                // An empty entry still closes the dialog and leaves userCourierPref empty, which
                // prepareOrder treats as no preference and reopens this dialog.
                if (TextUtils.isEmpty(userCourierPref)) {
                    Toast.makeText(ShippingDetailsActivity.this, "Please enter courier name", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Cancelling drops any typed name and, when a list exists, clears the adapter's
                // highlight and selects the first sorted entry. Because the sort is stable and the
                // empty mode sorts first, that is the added "No Idea" entry unless a server option
                // also has an empty mode.
                userCourierPref = null;
                if (courierOptions != null && !courierOptions.isEmpty()) {
                    airCuriorOptionAdapter.lastSelectedOption = -1;
                    showCourierDetails(courierOptions.get(0));
                    airCuriorOptionAdapter.notifyDataSetChanged();
                }
            }
        });
        builder.show();

    }

    private void getAvailableCourierServices() {
        ApiInterface apiService = APIClient.getClient("http://erp.example/").create(ApiInterface.class);
        // Sends the rounded weight, so a 2.3 kg parcel is quoted as 2.5 kg.
        Call<CourierResults> call = apiService.getAvailableCourierServices(countryCode, weight, pincode);
        Log.e("@@_@@", call.request().url().toString());
        call.enqueue(new Callback<CourierResults>() {
            @Override
            public void onResponse(Call<CourierResults> call, Response<CourierResults> response) {
                // A reply that is not a success only hides the progress bars and leaves the list
                // as it was.
                if (response.isSuccessful()) {
                    courierOptions = response.body().getCourierOptions();
                    // A successful reply with no or an empty options list sends the user to typing
                    // a courier preference instead of picking from a list.
                    if (courierOptions == null || courierOptions.isEmpty()) {
                        rvShippingOptionsByAir.setVisibility(View.GONE);
                        tvNoAirOptions.setVisibility(View.VISIBLE);
                        userChoiceCourierService();
                        tvNoRoadOptions.setVisibility(View.VISIBLE);
                    } else {
                        setUp();
                    }
                }
                pbLoadingAirOptions.setVisibility(View.GONE);
                pbLoadingRoadOptions.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<CourierResults> call, Throwable t) {
                // A network failure shows the "no options" state but, unlike an empty reply, does
                // not open the preference dialog.
                pbLoadingAirOptions.setVisibility(View.GONE);
                pbLoadingRoadOptions.setVisibility(View.GONE);
                rvShippingOptionsByAir.setVisibility(View.GONE);
                tvNoAirOptions.setVisibility(View.VISIBLE);
                tvNoRoadOptions.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Appends a placeholder option, sorts the list and attaches the adapter; it needs
     * courierOptions to be non-empty because the placeholder copies the first entry's country.
     */
    private void setUp() {
        // extra option that lets the user decide on the courier later
        CourierOption courierOption = new CourierOption();
        courierOption.setCountryName(courierOptions.get(0).getCountryName());
        courierOption.setCountryId(courierOptions.get(0).getCountryId());
        // The empty courier code is what prepareOrder checks to treat this entry as "no courier
        // chosen", and the rate "0" adds nothing to the total.
        courierOption.setCourierCode("");
        courierOption.setCourierMode("");
        courierOption.setCourierName("No Idea (Select later)");
        courierOption.setDays("");
        courierOption.setRate("0");

        courierOptions.add(courierOption);

        // The placeholder's empty mode sorts ahead of every non-empty mode; a server option with a
        // null mode would make compareTo throw.
        Collections.sort(courierOptions, new PersonComparator());

        airCuriorOptionAdapter = new CuriorOptionAdapter(this, courierOptions, weight);
        rvShippingOptionsByAir.setLayoutManager(layoutManagerRoad);
        rvShippingOptionsByAir.setItemAnimator(new DefaultItemAnimator());
        rvShippingOptionsByAir.setAdapter(airCuriorOptionAdapter);
    }

    /**
     * Orders options by mode using case-sensitive string order, so the uppercase "Air" and "Road"
     * come before the lowercase "air" and "road".
     */
    class PersonComparator implements Comparator<CourierOption> {
        public int compare(CourierOption left, CourierOption right) {
            return left.getCourierMode().compareTo(right.getCourierMode());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHANGE_SHIIPING_ADD_FOR_DROP:
                // Only a successful result with this request code is acknowledged, by a toast; the
                // address data itself is not read here.
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(this, "Address Changed", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void showCourierDetails(CourierOption option) {
        // Stored in a static field; init clears it for each new screen.
        courierOption = option;
        // A missing or empty rate, or the placeholder's name, adds no delivery charge. Otherwise
        // the rate is parsed, so with rate "120" the total is subtotal + GST + 120, and a rate
        // that is not numeric throws NumberFormatException.
        if (option.getRate() != null && option.getRate().length() > 0) {
            if (option.getCourierName().equals("No Idea (Select later)")) {
                tvSelectedCourierDetail.setText("");
                grandTotal = subTotalAmount + GST + 0;
            } else {
                // The label always says "kg", whatever unit init picked.
                tvSelectedCourierDetail.setText(String.format("%s will cost you %s Rs. for weight %s %s",
                        option.getCourierName(), option.getRate(), weight, "kg"));
                grandTotal = subTotalAmount + GST + Float.parseFloat(option.getRate());
            }
        } else {
            grandTotal = subTotalAmount + GST + 0;//DELIVERY CHARGE CHAGE
            tvSelectedCourierDetail.setText("");
        }
        tvTotalAmount.setText(String.format(Locale.ENGLISH, "%.2f", grandTotal));
    }

    /**
     * Rebuilds the estimate from the stored cart totals rather than the cached fields, then shows
     * the breakdown in a dialog.
     */
    private void showPayableAmountDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle("Estimate Summary");
        View alertLayout = LayoutInflater.from(this).inflate(R.layout.layout_payment_details, null);
        builder.setView(alertLayout);
        TextView tvCheckOutTotalAmount = alertLayout.findViewById(R.id.tvCheckOutTotalAmount);
        TextView tvCheckOutTotalDiscountAmount = alertLayout.findViewById(R.id.tvCheckOutTotalDiscountAmount);
        TextView tvCheckOutTotalGSTAmount = alertLayout.findViewById(R.id.tvCheckOutTotalGSTAmount);
        TextView tvCheckOutTotalSubAmount = alertLayout.findViewById(R.id.tvCheckOutSubTotalAmount);
        TextView tvCheckOutTotalShippingAmount = alertLayout.findViewById(R.id.tvCheckOutTotalShippingAmount);
        TextView tvGrandTotalAmount = alertLayout.findViewById(R.id.tvGrandTotalAmount);

        totalCheckOutTotalAmount = prefManager.getTotalPayableAmount();
        discountAmount = prefManager.getTotalDiscAmount();
        subTotalAmount = totalCheckOutTotalAmount - discountAmount;
        tvCheckOutTotalAmount.setText(String.format(Locale.ENGLISH, "%.2f", totalCheckOutTotalAmount));
        tvCheckOutTotalDiscountAmount.setText(String.format(Locale.ENGLISH, "%.2f", discountAmount));
        tvCheckOutTotalSubAmount.setText(String.format(Locale.ENGLISH, "%.2f", subTotalAmount));
        if (courierOption != null)
            tvCheckOutTotalShippingAmount.setText(String.format(Locale.ENGLISH, "%s", courierOption.getRate() != null && !courierOption.getRate().equals("0") ? courierOption.getRate() : "-"));
        else
            tvCheckOutTotalShippingAmount.setText(String.format(Locale.ENGLISH, "%s", 0));

        float totalGst = talmeto.calculateGSTAmount(subTotalAmount);
        tvCheckOutTotalGSTAmount.setText(String.format(Locale.ENGLISH, "%.2f", totalGst));
        if (courierOption != null && courierOption.getRate() != null && courierOption.getRate().length() > 0) {
            grandTotal = subTotalAmount + totalGst + Float.parseFloat(courierOption.getRate());///DELIVERY CHARGE
        } else {
            grandTotal = subTotalAmount + totalGst + 0;//DELIVERY CHARGE
        }
        // Math.round makes the grand total a whole number, so 1234.56 is shown as 1235.00.
        grandTotal = Math.round(grandTotal);
        tvGrandTotalAmount.setText(String.format(Locale.ENGLISH, "%.2f", grandTotal));
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
        // The main total is overwritten with this rounded value, whereas showCourierDetails writes
        // an unrounded one.
        tvTotalAmount.setText(String.format(Locale.ENGLISH,"%.2f", grandTotal));
    }

    /**
     * The confirm step before anything is sent; the positive button leads to prepareOrder, which
     * may still stop and ask for a courier name.
     */
    private void generateOrderConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle("Estimate");
        builder.setMessage("Are you sure you want estimate now?");
        builder.setPositiveButton(" Estimate Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                prepareOrder();

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Kept as fields and reused; both branches of prepareOrder set every field, so values from an
     * earlier attempt do not carry over.
     */
    PaymentCourierPreference preference = new PaymentCourierPreference();
    String comment = "";

    private void prepareOrder() {
        List<CartItems> cartItems = new ArrayList<>();
        // With no option selected (or "No Idea"), an order goes out only when the user has typed a
        // courier name. Otherwise the preference dialog opens and nothing is sent.
        if (courierOption == null || courierOption.getCourierCode().isEmpty()) {
            if (userCourierPref != null && userCourierPref.length() > 0 ) {
                cartItems = getCartItems();
                // Example with name X and weight 2.5 in kg: "Send By X -- 0 -- rs2.5 kg -- Days
                // Not Decided".
                comment = "Send By " + userCourierPref
                        + " -- 0 -- rs"
                        + weight+unit
                        + " -- " + "Days Not Decided";
                preference.setApproxDays("Not Decided");
                preference.setCourierCode("Not Decided");
                // Requires the loaded address to have a GST number; toString on a null value would
                // throw.
                preference.setGstNumber(talmeto.getAllAddress().getGstNumber().toString());
                preference.setShippingCost("Not Decided");
                preference.setAdminComment(comment);
                preference.setShippingMethodCode("Not Decided");
            }
            else {
                userChoiceCourierService();
                return;
            }
        } else {
            cartItems = getCartItems();
            // Example with name X, rate 120 and 3 days: "Send By X -- 120 rs -- 2.5 kg -- 3".
            comment = "Send By " + courierOption.getCourierName()
                    + " -- " + courierOption.getRate() + " rs"
                    + " -- " + weight+unit
                    + " -- " + courierOption.getDays();
            preference.setApproxDays(courierOption.getDays());
            preference.setCourierCode(courierOption.getCourierCode());
            preference.setGstNumber(talmeto.getAllAddress().getGstNumber().toString());
            preference.setShippingCost(courierOption.getRate());
            preference.setAdminComment(comment);
            // Only the exact spellings "air"/"Air" and "road"/"Road" map to shipping codes; any
            // other mode, such as "AIR", sends an empty method code.
            if (courierOption.getCourierMode().equals("air") || courierOption.getCourierMode().equals("Air")) {

                preference.setShippingMethodCode(ShippingUtils.ShippingCodes.BYAIR.toString());
            } else {
                if (courierOption.getCourierMode().equals("road") || courierOption.getCourierMode().equals("Road")) {
                    preference.setShippingMethodCode(ShippingUtils.ShippingCodes.BYROAD.toString());

                } else {
                    preference.setShippingMethodCode("");
                }
            }
        }
        // Reached only when a courier is chosen or a name was typed; the early return above skips
        // this step.
        JSONObject jsonObject = GenerateCustomerOrder.customerOrderJsonObject(cartItems, preference, talmeto.getAllAddress(), this);
        placeOrder(jsonObject);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back through onBackPressed, and super is still called afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
