package com.talmeto.application.bookinglist.models.orderdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer's currency: its code (e.g. "INR", "USD") and the symbol shown before amounts.
 */
public class CurrencyDetails {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("symbol_left")
    @Expose
    private String symbolLeft;

    public String getCode() {
        return code;
    }

    public String getSymbolLeft() {
        return symbolLeft;
    }
}
