/*
 * Holds the two free-text notes attached to a parsed order, read from note_for_customer and
 * payment_remark; either one stays null when its key is absent.
 */
package com.talmeto.application.bookinglist.models.orderdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImportantNote {

    @SerializedName("note_for_customer")
    @Expose
    private String noteForCustomer;
    @SerializedName("payment_remark")
    @Expose
    private String paymentRemark;

    public String getNoteForCustomer() {
        return noteForCustomer;
    }

    public void setNoteForCustomer(String noteForCustomer) {
        this.noteForCustomer = noteForCustomer;
    }

    public String getPaymentRemark() {
        return paymentRemark;
    }

    public void setPaymentRemark(String paymentRemark) {
        this.paymentRemark = paymentRemark;
    }

}
