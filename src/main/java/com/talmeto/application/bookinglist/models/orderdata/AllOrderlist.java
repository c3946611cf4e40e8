/*
 * Describes one order as it arrives in an order list response, with Gson filling each field from
 * the JSON key named in @SerializedName. Apart from the order id, every field is a nested model
 * object parsed from its own sub-object, and any key missing from the response leaves its field
 * null. OrderList uses this same shape for all three of its order lists.
 */
package com.talmeto.application.bookinglist.models.orderdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllOrderlist {

    /**
     * The order id is text; Gson's string handling also accepts a bare JSON number here.
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * Billing and shipping use this package's BillingAddress and ShippingAddress, not the
     * addressbook Billing and Shipping that are sent when an order is placed.
     */
    @SerializedName("billingAddress")
    @Expose
    private BillingAddress billingAddress;
    @SerializedName("shippingAddress")
    @Expose
    private ShippingAddress shippingAddress;
    @SerializedName("importantNote")
    @Expose
    private ImportantNote importantNote;
    @SerializedName("proformaInvoice")
    @Expose
    private ProformaInvoice proformaInvoice;
    @SerializedName("paymentAndCourierPreference")
    @Expose
    private PaymentAndCourierPreference paymentAndCourierPreference;
    @SerializedName("currencyDetails")
    @Expose
    private CurrencyDetails currencyDetails;

    /**
     * order_products maps to a single OrderProducts object, not a list, so the response must hold
     * a JSON object under this key or parsing throws.
     */
    @SerializedName("order_products")
    @Expose
    private OrderProducts orderProducts;
    @SerializedName("total")
    @Expose
    private Total total;


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public ShippingAddress getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(ShippingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public ImportantNote getImportantNote() {
        return importantNote;
    }

    public void setImportantNote(ImportantNote importantNote) {
        this.importantNote = importantNote;
    }

    public ProformaInvoice getProformaInvoice() {
        return proformaInvoice;
    }

    public void setProformaInvoice(ProformaInvoice proformaInvoice) {
        this.proformaInvoice = proformaInvoice;
    }

    public PaymentAndCourierPreference getPaymentAndCourierPreference() {
        return paymentAndCourierPreference;
    }

    public void setPaymentAndCourierPreference(PaymentAndCourierPreference paymentAndCourierPreference) {
        this.paymentAndCourierPreference = paymentAndCourierPreference;
    }

    public CurrencyDetails getCurrencyDetails() {
        return currencyDetails;
    }

    public void setCurrencyDetails(CurrencyDetails currencyDetails) {
        this.currencyDetails = currencyDetails;
    }

    public OrderProducts getOrderProducts() {
        return orderProducts;
    }

    public void setOrderProducts(OrderProducts orderProducts) {
        this.orderProducts = orderProducts;
    }

    public Total getTotal() {
        return total;
    }

    public void setTotal(Total total) {
        this.total = total;
    }


}
