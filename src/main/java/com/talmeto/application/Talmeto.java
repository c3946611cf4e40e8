package com.talmeto.application;

import android.app.Application;
import android.content.Context;

import com.talmeto.application.bookinglist.models.addressbook.AllAddress;
import com.talmeto.application.bookinglist.models.bookinglist.Allbookinglist;
import com.talmeto.application.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The Application: holds the instance the static helpers use as their Context, the checkout list
 * shared by the booking screens and the cached user addresses.
 */
public class Talmeto extends Application {

    private static final String AUTH_TOKEN = "YOUR_AUTH_TOKEN";
    /**
     * GST rate, in percent, charged on the discounted subtotal of an order.
     */
    private static final float GST_PERCENT = 5f;

    private static Talmeto instance;
    private final ArrayList<Allbookinglist> checkOutOrderList = new ArrayList<>();
    private AllAddress allAddress;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    public static Talmeto getInstance() {
        return instance;
    }

    /**
     * Form fields of a storefront "shop" call: the auth token, the logged-in customer and the action.
     */
    public static Map<String, String> bookingListAuthFormFileds(String action) {
        Map<String, String> fields = new HashMap<>();
        fields.put("auth_token", AUTH_TOKEN);
        fields.put("loggedinCustomerId", instance.getSharedPreferences(Constant.SHARED_PREF_APP, Context.MODE_PRIVATE)
                .getString(Constant.PREF_USER_CUST_ID, ""));
        fields.put("action", action);
        return fields;
    }

    /**
     * Form fields of the call that lists the states of one country.
     */
    public static Map<String, String> stateAuth(String countryId) {
        Map<String, String> fields = new HashMap<>();
        fields.put("auth_token", AUTH_TOKEN);
        fields.put("action", "statelist");
        fields.put("country_id", countryId);
        return fields;
    }

    public ArrayList<Allbookinglist> getCheckOutOrderList() {
        return checkOutOrderList;
    }

    public void addCheckOutOrder(Allbookinglist item) {
        checkOutOrderList.add(item);
    }

    public void clearCheckOutOrderList() {
        checkOutOrderList.clear();
    }

    public AllAddress getAllAddress() {
        return allAddress;
    }

    public void setuserAddress(AllAddress allAddress) {
        this.allAddress = allAddress;
    }

    public float calculateGSTAmount(float amount) {
        return amount * GST_PERCENT / 100f;
    }
}
