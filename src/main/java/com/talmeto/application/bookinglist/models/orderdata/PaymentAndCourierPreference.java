/*
 * Holds the payment and courier details of a parsed order, filled by Gson from the keys in
 * @SerializedName. Money amounts such as the COD charge, credit amount and payable amount are
 * nested model types, the names and day estimate are Strings, and several values of open shape are
 * typed Object. It differs from the customeroder PaymentCourierPreference used when sending an
 * order, which carries codes and a GST number instead of names and amounts.
 */
package com.talmeto.application.bookinglist.models.orderdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentAndCourierPreference {

    @SerializedName("cod_charge")
    @Expose
    private CodCharge codCharge;
    @SerializedName("credit_amount")
    @Expose
    private CreditAmount creditAmount;
    @SerializedName("payable_amount")
    @Expose
    private PayableAmount payableAmount;
    @SerializedName("shipping_method_name")
    @Expose
    private String shippingMethodName;
    @SerializedName("courier_name")
    @Expose
    private String courierName;
    @SerializedName("courier_website")
    @Expose
    private String courierWebsite;
    /**
     * approx_days is text here, matching the String field with the same key in the outgoing
     * preference.
     */
    @SerializedName("approx_days")
    @Expose
    private String approxDays;
    /**
     * A field typed Object takes whatever JSON is present: Gson yields a String, a Double for any
     * number, a Boolean, a List for an array or a map for an object, and null when the key is
     * absent or null. Readers must therefore check the runtime type before casting.
     */
    @SerializedName("insurance")
    @Expose
    private Object insurance;
    /**
     * insurance_charge is an int, so a missing or null value leaves 0, and a number with a
     * fractional part makes parsing throw.
     */
    @SerializedName("insurance_charge")
    @Expose
    private int insuranceCharge;
    /**
     * dispatch_note, actual_weight and tentative_delivery_date below are Object as well, so the
     * same type checks apply to each.
     */
    @SerializedName("dispatch_note")
    @Expose
    private Object dispatchNote;
    @SerializedName("actual_weight")
    @Expose
    private Object actualWeight;
    @SerializedName("tentative_delivery_date")
    @Expose
    private Object tentativeDeliveryDate;
    /**
     * tracking_number is also Object, so a numeric tracking value arrives as a Double and prints
     * as, for example, 12345.0 rather than 12345.
     */
    @SerializedName("tracking_number")
    @Expose
    private Object trackingNumber;

    public CodCharge getCodCharge() {
        return codCharge;
    }

    public void setCodCharge(CodCharge codCharge) {
        this.codCharge = codCharge;
    }

    public CreditAmount getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(CreditAmount creditAmount) {
        this.creditAmount = creditAmount;
    }

    public PayableAmount getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(PayableAmount payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getShippingMethodName() {
        return shippingMethodName;
    }

    public void setShippingMethodName(String shippingMethodName) {
        this.shippingMethodName = shippingMethodName;
    }

    public String getCourierName() {
        return courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public String getCourierWebsite() {
        return courierWebsite;
    }

    public void setCourierWebsite(String courierWebsite) {
        this.courierWebsite = courierWebsite;
    }

    public String getApproxDays() {
        return approxDays;
    }

    public void setApproxDays(String approxDays) {
        this.approxDays = approxDays;
    }

    public Object getInsurance() {
        return insurance;
    }

    public void setInsurance(Object insurance) {
        this.insurance = insurance;
    }

    public int getInsuranceCharge() {
        return insuranceCharge;
    }

    public void setInsuranceCharge(int insuranceCharge) {
        this.insuranceCharge = insuranceCharge;
    }

    public Object getDispatchNote() {
        return dispatchNote;
    }

    public void setDispatchNote(Object dispatchNote) {
        this.dispatchNote = dispatchNote;
    }

    public Object getActualWeight() {
        return actualWeight;
    }

    public void setActualWeight(Object actualWeight) {
        this.actualWeight = actualWeight;
    }

    public Object getTentativeDeliveryDate() {
        return tentativeDeliveryDate;
    }

    public void setTentativeDeliveryDate(Object tentativeDeliveryDate) {
        this.tentativeDeliveryDate = tentativeDeliveryDate;
    }

    public Object getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(Object trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

}
