/*
 * Gson data holder for one summary row keyed by os_code, with its title and a quantity total.
 */
package com.talmeto.application.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllOrderlistglimpse {

    @SerializedName("os_code")
    @Expose
    private String osCode;
    @SerializedName("os_title")
    @Expose
    private String osTitle;
    /**
     * Parsed as an Integer, so a fractional or non-numeric JSON value makes Gson throw, and a
     * missing key leaves it null.
     */
    @SerializedName("qtyTotal")
    @Expose
    private Integer qtyTotal;

    public String getOsCode() {
        return osCode;
    }

    public void setOsCode(String osCode) {
        this.osCode = osCode;
    }

    public String getOsTitle() {
        return osTitle;
    }

    public void setOsTitle(String osTitle) {
        this.osTitle = osTitle;
    }

    public Integer getQtyTotal() {
        return qtyTotal;
    }

    public void setQtyTotal(Integer qtyTotal) {
        this.qtyTotal = qtyTotal;
    }

}
