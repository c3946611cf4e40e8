package com.talmeto.application.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the storefront "countrylist" action: status, messages and the countries.
 */
public class CountryListResponse {

    @SerializedName("msgType")
    @Expose
    private String msgType;
    @SerializedName("msg")
    @Expose
    private List<String> msg = null;
    @SerializedName("allCountries")
    @Expose
    private List<AllCountry> allCountries = null;

    public String getMsgType() {
        return msgType;
    }

    public List<String> getMsg() {
        return msg;
    }

    public List<AllCountry> getAllCountries() {
        return allCountries;
    }
}
