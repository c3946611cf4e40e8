/*
 * Gson data holder for a reply with a bulk id and a DataInserted flag, both kept as strings.
 */
package com.talmeto.application.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingServiceResponse {

    @SerializedName("bookingServiceBulkId")
    @Expose
    private String bookingServiceBulkId;
    /**
     * The capitalized key must match exactly, and a reply using another casing leaves this field
     * null.
     */
    @SerializedName("DataInserted")
    @Expose
    private String dataInserted;

    public String getBookingServiceBulkId() {
        return bookingServiceBulkId;
    }

    public void setBookingServiceBulkId(String bookingServiceBulkId) {
        this.bookingServiceBulkId = bookingServiceBulkId;
    }

    public String getDataInserted() {
        return dataInserted;
    }

    public void setDataInserted(String dataInserted) {
        this.dataInserted = dataInserted;
    }

}
