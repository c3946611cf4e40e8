package com.talmeto.application.bookinglist.models.addressbook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the storefront "countrylist" action (the same reply as model.CountryListResponse).
 */
public class AllCountries {

    @SerializedName("allCountries")
    @Expose
    private List<Country> country = null;

    public List<Country> getCountry() {
        return country;
    }
}
