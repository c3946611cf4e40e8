package com.talmeto.application.bookinglist.models.addressbook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talmeto.application.bookinglist.models.states.AllState;

/**
 * One state entry of a saved address; selected marks the address's own state.
 */
public class State extends AllState {

    @SerializedName("selected")
    @Expose
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }
}
