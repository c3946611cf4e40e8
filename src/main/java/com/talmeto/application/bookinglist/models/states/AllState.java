/*
 * Gson fills all three fields from the reply, and none of them has a setter. The ids stay strings,
 * so comparing them with numbers needs parsing first. Any of the three is null when its key is
 * missing.
 */
package com.talmeto.application.bookinglist.models.states;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One state of a country; both ids are numeric strings.
 */
public class AllState {

    @SerializedName("state_id")
    @Expose
    private String stateId;
    @SerializedName("country_id")
    @Expose
    private String countryId;
    @SerializedName("name")
    @Expose
    private String name;

    public String getStateId() {
        return stateId;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getName() {
        return name;
    }
}
