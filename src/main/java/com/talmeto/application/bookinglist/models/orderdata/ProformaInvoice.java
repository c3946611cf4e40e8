package com.talmeto.application.bookinglist.models.orderdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The head of an order: number, date, status title ("Pay Now", "Cancelled", ...) and whether it
 * ships to a third party ("1").
 */
public class ProformaInvoice {

    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("order_date")
    @Expose
    private String orderDate;
    @SerializedName("order_status_title")
    @Expose
    private String orderStatusTitle;
    @SerializedName("third_party_delivery")
    @Expose
    private String thirdPartyDelivery;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderStatusTitle() {
        return orderStatusTitle;
    }

    public String getThirdPartyDelivery() {
        return thirdPartyDelivery;
    }
}
