/*
 * Reads the checkout list and address cache held by the Talmeto application object, shows totals
 * and addresses, and hands off to AddNewAddressActivity for address edits and to
 * ShippingDetailsActivity for couriers. Totals go both to the screen and to PrefManager. Each
 * address is drawn from PrefManager when it was changed on this checkout, else from the cached
 * AllAddress. Any address edit that returns RESULT_OK triggers a redraw, and proceed refuses to
 * continue until the cache is filled.
 */
package com.talmeto.application.bookinglist.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmeto.application.R;
import com.talmeto.application.Talmeto;
import com.talmeto.application.bookinglist.adapters.CheckOutAdapter;
import com.talmeto.application.bookinglist.models.addressbook.AllAddress;
import com.talmeto.application.bookinglist.models.addressbook.Billing;
import com.talmeto.application.bookinglist.models.addressbook.Country;
import com.talmeto.application.bookinglist.models.addressbook.State;
import com.talmeto.application.bookinglist.models.addressbook.UserAddresses;
import com.talmeto.application.bookinglist.models.bookinglist.Allbookinglist;
import com.talmeto.application.bookinglist.models.responseInterface.AddressResponse;
import com.talmeto.application.bookinglist.prefutils.PrefManager;
import com.talmeto.application.bookinglist.serviceCalls.APICall;
import com.talmeto.application.bookinglist.utils.WeightUtils;

import java.util.Locale;

import retrofit2.Response;

/**
 * Check-out of the items in Talmeto's checkout list: the items (each can move back to the booking
 * list), the estimate, the billing and shipping addresses with their change buttons, and
 * "Proceed" to the courier choice of ShippingDetailsActivity.
 */
public class CheckOutActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * onActivityResult does not tell these codes apart: any of them returning RESULT_OK just
     * redraws both addresses.
     */
    private static final int CHANGE_BILLING_ADD = 111, CHANGE_SHIPPING_ADD = 112, CHANGE_SHIIPING_ADD_FOR_DROP = 222;

    private Toolbar toolbar;
    private RecyclerView rvCheckOutItems;
    private TextView tvCheckOutTotalAmount, tvCheckOutTotalDiscountAmount, tvCheckOutSubTotalAmount,
            tvCheckOutTotalGSTAmount, tvCheckOutTotalShippingAmount, tvGrandTotalAmount;
    private TextView tvBillingAddress, tvShippingAddress;
    private Button btnChangeBillingAddress, btnChangeShippingAddress, btnDropShipping, btnProceed;
    /**
     * The application object: this screen reads its checkout list and address cache, and fills the
     * cache when the fetch below succeeds.
     */
    private Talmeto talmeto;
    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out);
        bindView();
        // init reads the views that bindView sets, so the order of these calls matters.
        init();
        addListeners();
    }

    private void bindView() {
        toolbar = findViewById(R.id.toolbar);
        rvCheckOutItems = findViewById(R.id.rvCheckOutItems);
        tvCheckOutTotalAmount = findViewById(R.id.tvCheckOutTotalAmount);
        tvCheckOutTotalDiscountAmount = findViewById(R.id.tvCheckOutTotalDiscountAmount);
        tvCheckOutSubTotalAmount = findViewById(R.id.tvCheckOutSubTotalAmount);
        tvCheckOutTotalGSTAmount = findViewById(R.id.tvCheckOutTotalGSTAmount);
        tvCheckOutTotalShippingAmount = findViewById(R.id.tvCheckOutTotalShippingAmount);
        tvGrandTotalAmount = findViewById(R.id.tvGrandTotalAmount);
        tvBillingAddress = findViewById(R.id.tvBillingAddress);
        tvShippingAddress = findViewById(R.id.tvShippingAddress);
        btnChangeBillingAddress = findViewById(R.id.btnChangeBillingAddress);
        btnChangeShippingAddress = findViewById(R.id.btnChangeShippingAddress);
        btnDropShipping = findViewById(R.id.btnDropShipping);
        btnProceed = findViewById(R.id.btnProceed);
    }

    private void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        talmeto = Talmeto.getInstance();
        prefManager = new PrefManager(this);
        rvCheckOutItems.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvCheckOutItems.setAdapter(new CheckOutAdapter(this));
        // Totals first, then addresses from whatever is cached now; if the fetch below succeeds,
        // showAddresses runs a second time.
        setUpCheckOutPayments();
        showAddresses();
        // The order needs the saved addresses; they are fetched here when no screen has yet.
        if (talmeto.getAllAddress() == null) {
            APICall.getUserAddresses(Talmeto.bookingListAuthFormFileds("address"), new AddressResponse() {
                @Override
                public void bookingResponseSuccess(Response<UserAddresses> response) {
                    // A failed reply, a missing address block or a network failure leaves the
                    // cache null, so no saved address shows and proceed keeps refusing.
                    if (response.isSuccessful() && response.body().getAllAddress() != null) {
                        AllAddress allAddress = response.body().getAllAddress();
                        talmeto.setuserAddress(allAddress);
                        // "1" means ship to the billing address; any other value, null included,
                        // stores false.
                        prefManager.setBothAddressSame("1".equals(allAddress.getShipToBill()));
                        showAddresses();
                    }
                }

                @Override
                public void bookingResponseFailure(Throwable t) {
                }
            });
        }
    }

    private void addListeners() {
        btnChangeBillingAddress.setOnClickListener(this);
        btnChangeShippingAddress.setOnClickListener(this);
        btnDropShipping.setOnClickListener(this);
        btnProceed.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One intent serves all three buttons; only the extras differ, ADDRESS_TYPE 0 for billing
        // and 1 for shipping.
        Intent intent = new Intent(this, AddNewAddressActivity.class);
        int id = v.getId();
        if (id == R.id.btnChangeBillingAddress) {
            startActivityForResult(intent.putExtra("ADDRESS_TYPE", 0), CHANGE_BILLING_ADD);
        } else if (id == R.id.btnChangeShippingAddress) {
            startActivityForResult(intent.putExtra("ADDRESS_TYPE", 1), CHANGE_SHIPPING_ADD);
        } else if (id == R.id.btnDropShipping) {
            // The drop-shipping button opens the shipping form with the "EXTRA" boolean set to
            // true as well.
            startActivityForResult(intent.putExtra("ADDRESS_TYPE", 1).putExtra("EXTRA", true), CHANGE_SHIIPING_ADD_FOR_DROP);
        } else if (id == R.id.btnProceed) {
            proceed();
        }
    }

    /**
     * Totals of the checkout list: the full price and the discount, saved for
     * ShippingDetailsActivity, and the estimate before shipping (GST on the discounted amount).
     */
    public void setUpCheckOutPayments() {
        // Example: two items with subtotals 500.00 and 300.00 and one discount of 50.00 give total
        // 800, subTotal 750, GST 37.50 and grand total 787.50. An empty list shows 0.00
        // everywhere.
        float total = 0, discount = 0;
        for (Allbookinglist item : talmeto.getCheckOutOrderList()) {
            total += Float.parseFloat(item.getRetailSellPriceSubtotal().getValue());
            // A missing discount object or value counts as zero, but a null or non-numeric
            // subtotal value makes parseFloat throw.
            if (item.getSubtotalDiscountAmount() != null && item.getSubtotalDiscountAmount().getValue() != null)
                discount += Float.parseFloat(item.getSubtotalDiscountAmount().getValue());
        }
        // The prefs keep the undiscounted total and the discount apart, not the subtotal.
        prefManager.setTotalPayableAmount(total);
        prefManager.setTotalDiscAmount(discount);
        float subTotal = total - discount;
        float gst = talmeto.calculateGSTAmount(subTotal);
        // Locale.ENGLISH keeps the '.' decimal separator on devices whose locale uses a comma.
        tvCheckOutTotalAmount.setText(String.format(Locale.ENGLISH, "%.2f", total));
        tvCheckOutTotalDiscountAmount.setText(String.format(Locale.ENGLISH, "%.2f", discount));
        tvCheckOutSubTotalAmount.setText(String.format(Locale.ENGLISH, "%.2f", subTotal));
        tvCheckOutTotalGSTAmount.setText(String.format(Locale.ENGLISH, "%.2f", gst));
        // Shipping is unknown until a courier is picked, so the grand total below is subtotal plus
        // GST only.
        tvCheckOutTotalShippingAmount.setText("Chosen in the next step");
        tvGrandTotalAmount.setText(String.format(Locale.ENGLISH, "%.2f", subTotal + gst));
    }

    /**
     * An address changed on this checkout comes from the prefs, else the saved one is shown.
     */
    private void showAddresses() {
        AllAddress allAddress = talmeto.getAllAddress();
        // Prefs win over the cache, so an edit made on this checkout shows even while the saved
        // address differs.
        if (prefManager.isBillingAddressChanged()) {
            tvBillingAddress.setText(tempAddressText(prefManager.getTempBillingAddress(),
                    prefManager.getBillingState(), prefManager.getBillingCountry()));
        } else if (allAddress != null) {
            tvBillingAddress.setText(addressText(allAddress.getBilling()));
        }
        if (prefManager.isShippingAddressChanged()) {
            // While the drop-shipping pref is on, the changed shipping address gets a "Drop
            // Shipping" first line.
            tvShippingAddress.setText((prefManager.isDropShippingOn() ? "Drop Shipping\n" : "")
                    + tempAddressText(prefManager.getTempShippingAddress(),
                    prefManager.getShippingState(), prefManager.getShippingCountry()));
        } else if (allAddress != null) {
            tvShippingAddress.setText(addressText(allAddress.getShipping()));
        }
    }

    /**
     * The temp string holds name, phone1, address, city, postcode, state id, country id, phone2,
     * joined by '%'.
     */
    private String tempAddressText(String tempAddress, String state, String country) {
        // Only parts 0 to 4 are shown; state and country come from their own prefs. Fewer than
        // five parts throws ArrayIndexOutOfBoundsException; split drops trailing empty parts, so
        // an empty phone2 at the end does no harm.
        String[] part = tempAddress.split("%");
        return addressText(part[0], part[1], part[2], part[3], part[4], state, country);
    }

    private String addressText(Billing address) {
        // Stays empty when no state is marked selected; if several are, the last one wins. The
        // state list must not be null.
        String state = "";
        for (State entry : address.getState()) {
            if (entry.isSelected()) state = entry.getName();
        }
        Country country = selectedCountry(address);
        return addressText(address.getFirstname(), address.getPhone1(), address.getAddress1(), address.getCity(),
                address.getPostcode(), state, country == null ? "" : country.getName());
    }

    private String addressText(String name, String phone, String street, String city, String postcode,
                               String state, String country) {
        // Produces four lines: name; street, city; state, country - postcode; then "Mobile : " and
        // the phone.
        return String.format("%s\n%s, %s\n%s, %s - %s\nMobile : %s", name, street, city, state, country, postcode, phone);
    }

    private Country selectedCountry(Billing address) {
        // Returns the first selected country, or null when none is selected.
        for (Country country : address.getCountry()) {
            if (country.isSelected()) return country;
        }
        return null;
    }

    /**
     * Starts the courier choice with the parcel weight (the items' weights plus the packing
     * allowance) and the shipping address's pin code and country id.
     */
    private void proceed() {
        // Without the cache there is no saved shipping address to read below.
        if (talmeto.getAllAddress() == null) {
            Toast.makeText(this, "Loading your addresses, please try again", Toast.LENGTH_SHORT).show();
            return;
        }
        double weight = 0;
        for (Allbookinglist item : talmeto.getCheckOutOrderList()) {
            // Each item's weight text must parse as a double, or the loop throws
            // NumberFormatException.
            weight += Double.parseDouble(item.getWeight());
        }
        weight = WeightUtils.calculateExtraShippingWeight(weight);
        String pin, countryId;
        // Index 4 is the postcode and index 6 the country id in the '%'-joined layout described at
        // tempAddressText.
        if (prefManager.isShippingAddressChanged()) {
            String[] shipping = prefManager.getTempShippingAddress().split("%");
            pin = shipping[4];
            countryId = shipping[6];
        } else {
            Billing shipping = talmeto.getAllAddress().getShipping();
            pin = shipping.getPostcode();
            // The saved shipping address must have a selected country, since a null from
            // selectedCountry throws here.
            countryId = selectedCountry(shipping).getCountryId();
        }
        // Pin and country id must be plain digits: parseInt throws on "400 001" or on an empty
        // string.
        startActivity(new Intent(this, ShippingDetailsActivity.class)
                .putExtra("WEIGHT", weight)
                .putExtra("PIN", Integer.parseInt(pin))
                .putExtra("COUNTRY", Integer.parseInt(countryId)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves the text as it was; the request code is not checked.
        if (resultCode == RESULT_OK) {
            showAddresses();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen just as Back does.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
