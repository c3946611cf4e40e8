/*
 * Gson fills one instance per courier quote from the keys in the annotations. Every field is text,
 * days and rate included, so code that compares or adds quotes has to parse them first. The
 * setters let a quote be built or altered by hand.
 */
package com.talmeto.application.bookinglist.models.couriers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One courier quote: mode ("Air" or "Road"), name, days as text (e.g. "3-4") and the rate in
 * rupees as text.
 */
public class CourierOption {

    @SerializedName("country_name")
    @Expose
    private String countryName;
    /**
     * Text here, while CheckOutActivity passes the country to the courier step as an int.
     */
    @SerializedName("country_id")
    @Expose
    private String countryId;
    @SerializedName("courier_code")
    @Expose
    private String courierCode;
    @SerializedName("courier_mode")
    @Expose
    private String courierMode;
    @SerializedName("courier_name")
    @Expose
    private String courierName;
    /**
     * A range such as "3-4" cannot be parsed as one number; split it on the dash first.
     */
    @SerializedName("days")
    @Expose
    private String days;
    /**
     * Text, so parse it before summing with order totals; parsing throws on an empty or
     * non-numeric rate.
     */
    @SerializedName("rate")
    @Expose
    private String rate;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCourierCode() {
        return courierCode;
    }

    public void setCourierCode(String courierCode) {
        this.courierCode = courierCode;
    }

    public String getCourierMode() {
        return courierMode;
    }

    public void setCourierMode(String courierMode) {
        this.courierMode = courierMode;
    }

    public String getCourierName() {
        return courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
