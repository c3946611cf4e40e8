/*
 * Gson data holder for one country record: id, name, three-letter ISO code, calling code and a
 * mobile digit value. A selected flag, also readable from JSON, lets callers toggle the record in
 * place after parsing.
 */
package com.talmeto.application.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllCountry {

    @SerializedName("country_id")
    @Expose
    private String countryId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("iso_code_3")
    @Expose
    private String isoCode3;
    @SerializedName("calling_code")
    @Expose
    private String callingCode;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: a number becomes a Double
     * (10 arrives as 10.0), a string stays a String, and a missing key gives null.
     */
    @SerializedName("mobile_digit")
    @Expose
    private Object mobileDigit;

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    /**
     * A Boolean wrapper, so it stays null when the key is absent, and unboxing it to boolean
     * without a check throws.
     */
    @SerializedName("selected")
    @Expose
    private Boolean selected;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsoCode3() {
        return isoCode3;
    }

    public void setIsoCode3(String isoCode3) {
        this.isoCode3 = isoCode3;
    }

    public String getCallingCode() {
        return callingCode;
    }

    public void setCallingCode(String callingCode) {
        this.callingCode = callingCode;
    }

    public Object getMobileDigit() {
        return mobileDigit;
    }

    public void setMobileDigit(Object mobileDigit) {
        this.mobileDigit = mobileDigit;
    }



}
