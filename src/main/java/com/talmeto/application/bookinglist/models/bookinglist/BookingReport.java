/*
 * Carries five booking fields (id, promising, customer confirmation, customer note and list type)
 * mapped to JSON keys by Gson, with plain getters and setters and no checks.
 */
package com.talmeto.application.bookinglist.models.bookinglist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingReport {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Boxed Integer, so a missing key leaves null rather than 0, and unboxing it into an int
     * throws NullPointerException; with default Gson settings a null field is also left out when
     * the object is written to JSON.
     */
    @SerializedName("promising")
    @Expose
    private Integer promising;
    @SerializedName("customer_confirmation")
    @Expose
    private String customerConfirmation;
    @SerializedName("note_by_customer")
    @Expose
    private String noteByCustomer;
    @SerializedName("list_type")
    @Expose
    private String listType;

    public Integer getPromising() {
        return promising;
    }

    public void setPromising(Integer promising) {
        this.promising = promising;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerConfirmation() {
        return customerConfirmation;
    }

    public void setCustomerConfirmation(String customerConfirmation) {
        this.customerConfirmation = customerConfirmation;
    }

    public String getNoteByCustomer() {
        return noteByCustomer;
    }

    public void setNoteByCustomer(String noteByCustomer) {
        this.noteByCustomer = noteByCustomer;
    }

}
