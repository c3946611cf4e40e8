package com.talmeto.application.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the storefront "bookinglistglimpse" action: the quantity in the customer's booking
 * list, under qtyTotal.
 */
public class BookingQtyResponse {

    @SerializedName("msgType")
    @Expose
    private String msgType;
    @SerializedName("allbookinglistglimpse")
    @Expose
    private AllOrderlistglimpse allbookinglistglimpse;

    public String getMsgType() {
        return msgType;
    }

    public AllOrderlistglimpse getAllbookinglistglimpse() {
        return allbookinglistglimpse;
    }
}
