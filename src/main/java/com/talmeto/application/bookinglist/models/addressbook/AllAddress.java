/*
 * Groups the billing and shipping parts of an address with a tax number, a delivery flag and a
 * ship-to-bill value, each filled by Gson from the JSON key in its @SerializedName; the accessors
 * only read and write the fields.
 */
package com.talmeto.application.bookinglist.models.addressbook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllAddress  implements Serializable {

    @SerializedName("billingAddress")
    @Expose
    private Billing billing;
    @SerializedName("shippingAddress")
    @Expose
    private Shipping shipping;
    /**
     * Declared as Object, so Gson stores whatever JSON value arrives, such as a String, a Double
     * for any number, or null; callers must check the type before casting.
     */
    @SerializedName("gst_number")
    @Expose
    private Object gstNumber;
    @SerializedName("third_party_delivery")
    @Expose
    private int thirdPartyDelivery;
    @SerializedName("ship_to_bill")
    @Expose
    private String shipToBill;


    public String getShipToBill() {
        return shipToBill;
    }

    public void setShipToBill(String shipToBill) {
        this.shipToBill = shipToBill;
    }

    public Object getGstNumber() {
        return gstNumber;
    }

    public void setGstNumber(Object gstNumber) {
        this.gstNumber = gstNumber;
    }

    public Billing getBilling() {
        return billing;
    }

    public void setBilling(Billing billing) {
        this.billing = billing;
    }

    public Shipping getShipping() {
        return shipping;
    }

    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }

    public int isThirdPartyDelivery() {
        return thirdPartyDelivery;
    }

    public void setThirdPartyDelivery(int thirdPartyDelivery) {
        this.thirdPartyDelivery = thirdPartyDelivery;
    }
}
