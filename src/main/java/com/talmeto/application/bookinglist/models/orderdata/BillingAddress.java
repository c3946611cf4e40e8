/*
 * Gson fills each field from the JSON key named on it, and ShippingAddress extends this class, so
 * both addresses read the same keys. There are no setters, so values come only from parsing. A key
 * missing from the reply leaves its field null, and the getter returns that null.
 */
package com.talmeto.application.bookinglist.models.orderdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The billing address of an order, with state and country by name.
 */
public class BillingAddress {

    @SerializedName("firstname")
    @Expose
    private String firstname;
    /**
     * address_1 and address_2 are read as two separate strings, and either one stays null when its
     * key is absent.
     */
    @SerializedName("address_1")
    @Expose
    private String address1;
    @SerializedName("address_2")
    @Expose
    private String address2;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("postcode")
    @Expose
    private String postcode;
    @SerializedName("country")
    @Expose
    private String country;

    public String getFirstname() {
        return firstname;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getCountry() {
        return country;
    }
}
