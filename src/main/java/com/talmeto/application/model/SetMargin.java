/*
 * Pairs a margin string with an Items record read from the JSON key item. It also carries a
 * stitching amount, a custom text and two boolean flags that have no @SerializedName; the flags
 * start false and the strings null.
 */
package com.talmeto.application.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetMargin {

    @SerializedName("margin")
    @Expose
    private String margin;
    public String getStitching_amount() {
        return stitching_amount;
    }

    public void setStitching_amount(String stitching_amount) {
        this.stitching_amount = stitching_amount;
    }

    public String stitching_amount;
    public boolean isStaching() {
        return isStaching;
    }

    public void setStaching(boolean staching) {
        isStaching = staching;
    }

    public boolean isIsshipping() {
        return isshipping;
    }

    public void setIsshipping(boolean isshipping) {
        this.isshipping = isshipping;
    }

    public String custom_text;

    private boolean isStaching = false;
    private boolean isshipping = false;
    public String getCustom_text() {
        return custom_text;
    }

    public void setCustom_text(String custom_text) {
        this.custom_text = custom_text;
    }

    /**
     * The key is item while the field is items, so JSON that uses items leaves this null.
     */
    @SerializedName("item")
    @Expose
    private Items items;

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }

}
