package com.talmeto.application.bookinglist.models.states;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the storefront "statelist" action: the states of one country.
 */
public class States {

    @SerializedName("allStates")
    @Expose
    private List<AllState> allStates = null;

    public List<AllState> getAllStates() {
        return allStates;
    }
}
