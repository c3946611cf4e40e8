/*
 * Builds the JSON request body that places a customer order, merging the address data the caller
 * passes with values stored in PrefManager. customerOrderJsonObject creates a PrefManager and
 * keeps it in a static field, then calls getBillingObj and getShippingObj, which read that field,
 * so those helpers only work after the public method has set it. Each helper takes its address
 * either from the caller's AllAddress or, when the matching changed flag is set, from a
 * '%'-separated string held in preferences. The two addresses, the cart items and the courier
 * preference are turned into JSON with Gson and nested under an orderData key beside the fixed
 * request fields.
 */
package com.talmeto.application.bookinglist.models.couriers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.talmeto.application.bookinglist.models.addressbook.AllAddress;
import com.talmeto.application.bookinglist.models.addressbook.Billing;
import com.talmeto.application.bookinglist.models.addressbook.Country;
import com.talmeto.application.bookinglist.models.addressbook.Shipping;
import com.talmeto.application.bookinglist.models.addressbook.State;
import com.talmeto.application.bookinglist.models.customeroder.CartItems;
import com.talmeto.application.bookinglist.models.customeroder.PaymentCourierPreference;
import com.talmeto.application.bookinglist.prefutils.PrefManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GenerateCustomerOrder {

    /**
     * Assigned on every call to customerOrderJsonObject and read by both address helpers; being
     * static, it is shared by all calls.
     */
    private static PrefManager prefManager;

    /**
     * Returns the full request object, or null when building any JSON part throws JSONException.
     * The courierPreference passed in is changed in place when a GST number is stored.
     */
    public static JSONObject customerOrderJsonObject(List<CartItems> arrCartItems, PaymentCourierPreference courierPreference, AllAddress data, Context mContext) {
        prefManager = new PrefManager(mContext);

        AllAddress allAddress = new AllAddress();

        Log.e("@@_@@", "getShipToBill : " + data.getShipToBill());
        Log.e("@@_@@", "prefManager.isBothAddressSame() : " + prefManager.isBothAddressSame());

        allAddress.setShipToBill(data.getShipToBill());
        allAddress.setBilling(getBillingObj(data));
        allAddress.setShipping(getShippingObj(data));

        // A GST number saved in preferences takes precedence over the caller's: it is written into
        // both data and courierPreference, and courierPreference is what reaches the JSON as
        // gst_number.
        if (!TextUtils.isEmpty(prefManager.getGSTNumber())) {
            data.setGstNumber(prefManager.getGSTNumber());
            courierPreference.setGstNumber(prefManager.getGSTNumber());
        } else {
            data.setGstNumber(data.getGstNumber());
        }

        //Main Json Object
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("auth_token", "YOUR_AUTH_TOKEN");
            // The customer id comes from a separate private preferences file rather than
            // PrefManager, and is an empty string when the key is unset.
            jsonObject.put("loggedinCustomerId", mContext.getSharedPreferences("Garmato", Context.MODE_PRIVATE).getString("PREF_USER_CUST_ID", ""));
            jsonObject.put("action", "customerOrder");

            //orderData json Object
            JSONObject objOrderData = new JSONObject();
            // third_party_delivery is sent as the number 1 or 0, while ship_to_bill below is sent
            // as the string "1" or "0".
            objOrderData.put("third_party_delivery", prefManager.isDropShippingOn() ? 1 : 0);
            // With drop shipping on, ship_to_bill is forced to "0" whatever isBothAddressSame
            // returns.
            if (prefManager.isDropShippingOn()) {
                objOrderData.put("ship_to_bill", "0");
            } else {
                objOrderData.put("ship_to_bill", prefManager.isBothAddressSame() ? "1" : "0");
            }

            //Billing, shipping, cart items and preference to json
            Gson gson = new Gson();
            // Gson writes each object to a string, which is then parsed back into org.json types
            // so that it nests as an object rather than as a quoted string. A default Gson also
            // leaves out null fields.
            objOrderData.put("billingAddress", new JSONObject(gson.toJson(allAddress.getBilling())));

            objOrderData.put("shippingAddress", new JSONObject(gson.toJson(allAddress.getShipping())));

            // The cart list becomes a JSON array with one object per CartItems, keyed by Gson's
            // field names id and list_type; an empty list gives [].
            objOrderData.put("cart_items", new JSONArray(gson.toJson(arrCartItems)));

            objOrderData.put("paymentAndCourierPreference", new JSONObject(gson.toJson(courierPreference)));

            jsonObject.put("orderData", objOrderData);

            Log.e("@@_@@", "Cust order : " + objOrderData.toString());
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("@@_@@", "Json Error : " + e.getMessage());
        }
        return null;
    }

    /**
     * Copies the billing address field by field into a new Billing. When isBillingAddressChanged
     * is false, the source is data.getBilling(), and its state and country lists supply the id of
     * the selected entry. If several entries are selected the last one wins; if none is selected,
     * the id stays as a new Billing holds it.
     */
    private static Billing getBillingObj(AllAddress data) {

        Billing billing = new Billing();
        if (!prefManager.isBillingAddressChanged()) {
            billing.setFirstname(data.getBilling().getFirstname());
            billing.setAddress1(data.getBilling().getAddress1());
            billing.setCity(data.getBilling().getCity());
            billing.setCustomField(data.getBilling().getCustomField());
            billing.setPhone1(data.getBilling().getPhone1());
            billing.setPhone2(data.getBilling().getPhone2());
            billing.setPostcode(data.getBilling().getPostcode());
            for (State stateData : data.getBilling().getState()) {
                if (stateData.isSelected()) {
                    billing.setStateID(stateData.getStateId());
                }
            }
            for (Country countryData : data.getBilling().getCountry()) {
                if (countryData.isSelected()) {
                    billing.setCountryId(countryData.getCountryId());
                }
            }
        } else {
            // The stored string is split on '%' in the order firstname, phone1, address1, city,
            // postcode, state id, country id, then an optional phone2. For example,
            // "A%98%St%City%411%21%99%77" gives eight parts, so phone2 is "77". At least seven
            // parts are needed, because both branches read indices up to 6.
            String[] tempBilling = prefManager.getTempBillingAddress().split("%");
            // String.split drops trailing empty parts, so a string ending in an empty phone2, such
            // as "...%21%99%", yields seven parts and takes the else branch, where phone2 is set
            // to empty.
            if (tempBilling.length > 7) {
                billing.setFirstname(tempBilling[0]);
                billing.setAddress1(tempBilling[2]);
                billing.setCity(tempBilling[3]);
                // The stored string has no slot for the custom field, so it is set to empty on
                // this path.
                billing.setCustomField("");
                billing.setPhone1(tempBilling[1]);
                billing.setPhone2(tempBilling[7]);
                billing.setPostcode(tempBilling[4]);
                billing.setStateID(tempBilling[5]);
                billing.setCountryId(tempBilling[6]);
            } else {
                billing.setFirstname(tempBilling[0]);
                billing.setAddress1(tempBilling[2]);
                billing.setCity(tempBilling[3]);
                billing.setCustomField("");
                billing.setPhone1(tempBilling[1]);
                billing.setPhone2("");
                billing.setPostcode(tempBilling[4]);
                billing.setStateID(tempBilling[5]);
                billing.setCountryId(tempBilling[6]);
            }
        }
        return billing;
    }

    /**
     * Mirrors getBillingObj for the shipping address, using isShippingAddressChanged and the
     * stored temp shipping string with the same '%' layout and the same seven-part minimum.
     */
    private static Shipping getShippingObj(AllAddress data) {
        Shipping shipping = new Shipping();
        if (!prefManager.isShippingAddressChanged()) {
            shipping.setFirstname(data.getShipping().getFirstname());
            shipping.setAddress1(data.getShipping().getAddress1());
            shipping.setCity(data.getShipping().getCity());
            shipping.setCustomField(data.getShipping().getCustomField());
            shipping.setPhone1(data.getShipping().getPhone1());
            shipping.setPhone2(data.getShipping().getPhone2());
            shipping.setPostcode(data.getShipping().getPostcode());
            for (State stateData : data.getShipping().getState()) {
                if (stateData.isSelected()) {
                    shipping.setStateID(stateData.getStateId());
                }
            }
            for (Country countryData : data.getShipping().getCountry()) {
                if (countryData.isSelected()) {
                    shipping.setCountryId(countryData.getCountryId());
                }
            }

        } else {
            String[] tempShipping = prefManager.getTempShippingAddress().split("%");
            Log.e("@@_@@", "Length : " + tempShipping.length + "---" + prefManager.getTempShippingAddress());

            // More than seven parts means the eighth part is phone2; any parts after it are
            // ignored.
            if (tempShipping.length > 7) {
                shipping.setFirstname(tempShipping[0]);
                shipping.setAddress1(tempShipping[2]);
                shipping.setCity(tempShipping[3]);
                shipping.setCustomField("");
                shipping.setPhone1(tempShipping[1]);
                shipping.setPhone2(tempShipping[7]);
                shipping.setPostcode(tempShipping[4]);
                shipping.setStateID(tempShipping[5]);
                shipping.setCountryId(tempShipping[6]);
            } else {
                shipping.setFirstname(tempShipping[0]);
                shipping.setAddress1(tempShipping[2]);
                shipping.setCity(tempShipping[3]);
                shipping.setCustomField("");
                shipping.setPhone1(tempShipping[1]);
                shipping.setPhone2("");
                shipping.setPostcode(tempShipping[4]);
                shipping.setStateID(tempShipping[5]);
                shipping.setCountryId(tempShipping[6]);
            }
        }
        return shipping;
    }
}
