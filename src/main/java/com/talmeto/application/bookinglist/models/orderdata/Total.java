/*
 * Each line of the sheet is parsed as a plain RetailSellPrice, so the subclasses such as Gst or
 * UnitDiscount are never built here; each line holds its value and cc_value strings. Any key
 * absent from the reply makes its getter return null, so callers must check before reading an
 * amount. Nothing is summed here: grand_total is read as sent, not added up from the other lines.
 */
package com.talmeto.application.bookinglist.models.orderdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The amount sheet of an order.
 */
public class Total {

    @SerializedName("retail_sell_price_subtotal")
    @Expose
    private RetailSellPrice retailSellPriceSubtotal;
    @SerializedName("unit_discount")
    @Expose
    private RetailSellPrice unitDiscount;
    @SerializedName("gst")
    @Expose
    private RetailSellPrice gst;
    @SerializedName("shipping_and_handling")
    @Expose
    private RetailSellPrice shippingAndHandling;
    @SerializedName("gst_on_other_charge")
    @Expose
    private RetailSellPrice gstOnOtherCharge;
    @SerializedName("rounding_off")
    @Expose
    private RetailSellPrice roundingOff;
    @SerializedName("grand_total")
    @Expose
    private RetailSellPrice grandTotal;

    public RetailSellPrice getRetailSellPriceSubtotal() {
        return retailSellPriceSubtotal;
    }

    public RetailSellPrice getUnitDiscount() {
        return unitDiscount;
    }

    public RetailSellPrice getGst() {
        return gst;
    }

    public RetailSellPrice getShippingAndHandling() {
        return shippingAndHandling;
    }

    public RetailSellPrice getGstOnOtherCharge() {
        return gstOnOtherCharge;
    }

    public RetailSellPrice getRoundingOff() {
        return roundingOff;
    }

    public RetailSellPrice getGrandTotal() {
        return grandTotal;
    }
}
