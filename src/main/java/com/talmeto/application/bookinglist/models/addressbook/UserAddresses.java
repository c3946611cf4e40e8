package com.talmeto.application.bookinglist.models.addressbook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the storefront "address" action: the customer's saved addresses.
 */
public class UserAddresses {

    @SerializedName("allAddress")
    @Expose
    private AllAddress allAddress;

    public AllAddress getAllAddress() {
        return allAddress;
    }
}
