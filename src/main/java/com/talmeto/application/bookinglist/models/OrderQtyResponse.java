package com.talmeto.application.bookinglist.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talmeto.application.model.AllOrderlistglimpse;

import java.util.List;

/**
 * Reply of the storefront "orderlistglimpse" action: the order counts, one entry per status group.
 */
public class OrderQtyResponse {

    @SerializedName("msgType")
    @Expose
    private String msgType;
    @SerializedName("allOrderlistglimpse")
    @Expose
    private List<AllOrderlistglimpse> allOrderlistglimpse = null;

    public String getMsgType() {
        return msgType;
    }

    public List<AllOrderlistglimpse> getAllOrderlistglimpse() {
        return allOrderlistglimpse;
    }
}
