package com.talmeto.application.bookinglist.models.bookinglist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One choice the customer has on a booking ("Confirm" or "Cancel"); selected marks the one taken.
 */
public class CustomerConfirmationOption {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("selected")
    @Expose
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }
}
