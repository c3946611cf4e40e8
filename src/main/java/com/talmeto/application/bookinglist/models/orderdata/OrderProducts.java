/*
 * Gson fills the list from the items key, and the list stays null, not empty, when the reply has
 * no such key.
 */
package com.talmeto.application.bookinglist.models.orderdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The product lines of an order.
 */
public class OrderProducts {

    @SerializedName("items")
    @Expose
    private List<Item> items = null;

    public List<Item> getItems() {
        return items;
    }
}
