package com.talmeto.application.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One courier quote. The rate is the total in rupees for the asked weight, kept as text; days is
 * the estimate as sent, e.g. "3-5".
 */
public class Result {

    @SerializedName("courier_name")
    @Expose
    private String courierName;
    @SerializedName("courier_mode")
    @Expose
    private String courierMode;
    @SerializedName("rate")
    @Expose
    private String rate;
    @SerializedName("days")
    @Expose
    private String days;

    public String getCourierName() {
        return courierName;
    }

    public String getCourierMode() {
        return courierMode;
    }

    public String getRate() {
        return rate;
    }

    public String getDays() {
        return days;
    }

}
