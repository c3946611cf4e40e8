/*
 * Carries the shipping method, courier and related choices sent as the paymentAndCourierPreference
 * part of an order request. Every field is a String mapped to a snake_case JSON key by
 * @SerializedName. @Expose only matters to a Gson built to require it, and the plain new Gson()
 * used for orders does not.
 */
package com.talmeto.application.bookinglist.models.customeroder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentCourierPreference {
    @SerializedName("shipping_method_code")
    @Expose
    private String shippingMethodCode;
    @SerializedName("courier_code")
    @Expose
    private String courierCode;
    @SerializedName("approx_days")
    @Expose
    private String approxDays;
    /**
     * When a GST number is stored in preferences, it overwrites this value just before the object
     * is serialized.
     */
    @SerializedName("gst_number")
    @Expose
    private String gstNumber;
    @SerializedName("admin_comment")
    @Expose
    private String adminComment;
    /**
     * The shipping cost is kept as text, so it is sent as a JSON string rather than a number.
     */
    @SerializedName("shipping_cost")
    @Expose
    private String shippingCost;

    public String getApproxDays() {
        return approxDays;
    }

    public void setApproxDays(String approxDays) {
        this.approxDays = approxDays;
    }

    public String getShippingMethodCode() {
        return shippingMethodCode;
    }

    public void setShippingMethodCode(String shippingMethodCode) {
        this.shippingMethodCode = shippingMethodCode;
    }

    public String getCourierCode() {
        return courierCode;
    }

    public void setCourierCode(String courierCode) {
        this.courierCode = courierCode;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public String getAdminComment() {
        return adminComment;
    }

    public void setAdminComment(String adminComment) {
        this.adminComment = adminComment;
    }

    public String getShippingCost() {
        return shippingCost;
    }

    public void setShippingCost(String shippingCost) {
        this.shippingCost = shippingCost;
    }


}
