/*
 * Wraps one private SharedPreferences file with a typed setter and getter per key, so checkout
 * screens share state that outlives each screen and the process. Every setter writes with apply(),
 * which updates memory at once and disk in the background, so a getter called right after sees the
 * new value. Reads fall back to a default: false for flags, "" for most text, 0 for amounts, but
 * null for the GST number. clearAllPrefData ends an order by removing every key except one.
 */
package com.talmeto.application.bookinglist.prefutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The checkout's saved state, in its own preferences file: the addresses changed for this order,
 * GST number, drop shipping and the totals that the shipping screen reads.
 */
public class PrefManager {

    /**
     * Changing this name leaves the values already saved under the old file unreachable.
     */
    private static final String PREF_FILE = "TalmetoCheckout";

    /**
     * These key strings are what is stored on the device; renaming one loses its saved value, and
     * clearAllPrefData must name the same constant to remove it.
     */
    private static final String BOTH_ADDRESS_SAME = "BOTH_ADDRESS_SAME";
    private static final String BILLING_ADDRESS_CHANGED = "BILLING_ADDRESS_CHANGED";
    private static final String SHIPPING_ADDRESS_CHANGED = "SHIPPING_ADDRESS_CHANGED";
    private static final String TEMP_BILLING_ADDRESS = "TEMP_BILLING_ADDRESS";
    private static final String TEMP_SHIPPING_ADDRESS = "TEMP_SHIPPING_ADDRESS";
    private static final String BILLING_COUNTRY = "BILLING_COUNTRY";
    private static final String BILLING_STATE = "BILLING_STATE";
    private static final String SHIPPING_COUNTRY = "SHIPPING_COUNTRY";
    private static final String SHIPPING_STATE = "SHIPPING_STATE";
    private static final String GST_NUMBER = "GST_NUMBER";
    private static final String DROP_SHIPPING_ON = "DROP_SHIPPING_ON";
    private static final String TOTAL_PAYABLE_AMOUNT = "TOTAL_PAYABLE_AMOUNT";
    private static final String TOTAL_DISC_AMOUNT = "TOTAL_DISC_AMOUNT";

    /**
     * Fetched once in the constructor; the platform hands out one SharedPreferences object per
     * file name, so separate PrefManager instances see each other's writes.
     */
    private final SharedPreferences preferences;

    /**
     * MODE_PRIVATE makes the file readable only by this app.
     */
    public PrefManager(Context context) {
        preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * The eight values joined by '%' in this order: name, phone1, address, city, postcode, state
     * id, country id, phone2. A null value is written as "".
     */
    private static String joinAddress(String... parts) {
        // Without this step TextUtils.join would write the text "null" for a null part. The loop
        // writes "" into the varargs array in place.
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] == null) parts[i] = "";
        }
        // For parts A, null, B the result is A%%B. Because a null part still keeps its empty slot,
        // the eight parts of an address always yield seven '%' separators.
        return TextUtils.join("%", parts);
    }

    public void setBothAddressSame(boolean same) {
        preferences.edit().putBoolean(BOTH_ADDRESS_SAME, same).apply();
    }

    public boolean isBothAddressSame() {
        return preferences.getBoolean(BOTH_ADDRESS_SAME, false);
    }

    public void setBillingAddressChanged(boolean changed) {
        preferences.edit().putBoolean(BILLING_ADDRESS_CHANGED, changed).apply();
    }

    public boolean isBillingAddressChanged() {
        return preferences.getBoolean(BILLING_ADDRESS_CHANGED, false);
    }

    public void setShippingAddressChanged(boolean changed) {
        preferences.edit().putBoolean(SHIPPING_ADDRESS_CHANGED, changed).apply();
    }

    public boolean isShippingAddressChanged() {
        return preferences.getBoolean(SHIPPING_ADDRESS_CHANGED, false);
    }

    public void setTempBillingAddress(String name, String phone1, String address, String city, String postcode,
                                      String stateId, String countryId, String phone2) {
        // The address is stored as one joined string, so the reader must split it on '%' in the
        // same eight-field order.
        preferences.edit().putString(TEMP_BILLING_ADDRESS,
                joinAddress(name, phone1, address, city, postcode, stateId, countryId, phone2)).apply();
    }

    public String getTempBillingAddress() {
        // Returns "" when no temporary address was saved or after clearAllPrefData, so an empty
        // result means none exists.
        return preferences.getString(TEMP_BILLING_ADDRESS, "");
    }

    public void setTempShippingAddress(String name, String phone1, String address, String city, String postcode,
                                       String stateId, String countryId, String phone2) {
        preferences.edit().putString(TEMP_SHIPPING_ADDRESS,
                joinAddress(name, phone1, address, city, postcode, stateId, countryId, phone2)).apply();
    }

    public String getTempShippingAddress() {
        return preferences.getString(TEMP_SHIPPING_ADDRESS, "");
    }

    public void setBillingCountry(String country) {
        preferences.edit().putString(BILLING_COUNTRY, country).apply();
    }

    public String getBillingCountry() {
        return preferences.getString(BILLING_COUNTRY, "");
    }

    public void setBillingState(String state) {
        preferences.edit().putString(BILLING_STATE, state).apply();
    }

    public String getBillingState() {
        return preferences.getString(BILLING_STATE, "");
    }

    public void setShippingCountry(String country) {
        preferences.edit().putString(SHIPPING_COUNTRY, country).apply();
    }

    public String getShippingCountry() {
        return preferences.getString(SHIPPING_COUNTRY, "");
    }

    public void setShippingState(String state) {
        preferences.edit().putString(SHIPPING_STATE, state).apply();
    }

    public String getShippingState() {
        return preferences.getString(SHIPPING_STATE, "");
    }

    public void setGSTNumber(String gstNumber) {
        preferences.edit().putString(GST_NUMBER, gstNumber).apply();
    }

    public String getGSTNumber() {
        // Unlike the other text getters this one defaults to null, so callers that show or compare
        // it must check for null first.
        return preferences.getString(GST_NUMBER, null);
    }

    public void setDropShippingOn(boolean on) {
        preferences.edit().putBoolean(DROP_SHIPPING_ON, on).apply();
    }

    public boolean isDropShippingOn() {
        return preferences.getBoolean(DROP_SHIPPING_ON, false);
    }

    /**
     * Stored as a float, which keeps about seven significant digits: 1234567.89 comes back as
     * 1234567.9.
     */
    public void setTotalPayableAmount(float amount) {
        preferences.edit().putFloat(TOTAL_PAYABLE_AMOUNT, amount).apply();
    }

    public float getTotalPayableAmount() {
        // Returns 0 when unset, so a real zero total and a missing one look the same.
        return preferences.getFloat(TOTAL_PAYABLE_AMOUNT, 0);
    }

    public void setTotalDiscAmount(float amount) {
        preferences.edit().putFloat(TOTAL_DISC_AMOUNT, amount).apply();
    }

    public float getTotalDiscAmount() {
        return preferences.getFloat(TOTAL_DISC_AMOUNT, 0);
    }

    /**
     * Forgets what this order's checkout set. BOTH_ADDRESS_SAME stays: it mirrors the saved
     * addresses, which are fetched only once per process.
     */
    public void clearAllPrefData() {
        // All removals go through one editor and one apply(), so a reader never sees some keys
        // cleared and others still set.
        preferences.edit()
                .remove(BILLING_ADDRESS_CHANGED).remove(SHIPPING_ADDRESS_CHANGED)
                .remove(TEMP_BILLING_ADDRESS).remove(TEMP_SHIPPING_ADDRESS)
                .remove(BILLING_COUNTRY).remove(BILLING_STATE).remove(SHIPPING_COUNTRY).remove(SHIPPING_STATE)
                .remove(GST_NUMBER).remove(DROP_SHIPPING_ON)
                .remove(TOTAL_PAYABLE_AMOUNT).remove(TOTAL_DISC_AMOUNT)
                .apply();
    }
}
