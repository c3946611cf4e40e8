package com.talmeto.application.bookinglist.models.orderdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An amount as text: value in INR and cc_value in the order's own currency. The other amount
 * classes extend it, and Total's amounts have this type.
 */
public class RetailSellPrice {

    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("cc_value")
    @Expose
    private String ccValue;

    public String getValue() {
        return value;
    }

    public String getCcValue() {
        return ccValue;
    }
}
