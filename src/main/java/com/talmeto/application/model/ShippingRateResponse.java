package com.talmeto.application.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Courier quotes for one parcel. When result is absent, msg holds the server's reason as text.
 */
public class ShippingRateResponse {

    @SerializedName("result")
    @Expose
    private List<Result> result;
    @SerializedName("msg")
    @Expose
    private String msg;

    public List<Result> getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

}
