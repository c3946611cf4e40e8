/*
 * Wraps one booking-list response: a message type and message list, currency details, and three
 * lists that all hold Allbookinglist entries under different JSON keys. Gson fills whichever keys
 * are present; each list is initialised to null, so any list the response omits reads back as null
 * rather than empty, and callers must check each one before iterating.
 */
package com.talmeto.application.bookinglist.models.bookinglist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingList {

    @SerializedName("msgType")
    @Expose
    private String msgType;
    @SerializedName("msg")
    @Expose
    private List<String> msg = null;
    @SerializedName("allbookinglist")
    @Expose
    private List<Allbookinglist> allbookinglist = null;
    @SerializedName("currencyDetails")
    @Expose
    private CurrencyDetails currencyDetails;
    /**
     * Retailer and affiliate lists reuse the Allbookinglist type, so code that renders one list
     * can take the others, but which of the three is filled depends only on the keys in the
     * response.
     */
    @SerializedName("allRetailerBookinglist")
    @Expose
    private List<Allbookinglist> allRetailerBookinglist = null;
    @SerializedName("allaffiliatebookinglist")
    @Expose
    private List<Allbookinglist> allaffiliatebookinglist = null;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public List<String> getMsg() {
        return msg;
    }

    public void setMsg(List<String> msg) {
        this.msg = msg;
    }

    public List<Allbookinglist> getAllbookinglist() {
        return allbookinglist;
    }

    public void setAllbookinglist(List<Allbookinglist> allbookinglist) {
        this.allbookinglist = allbookinglist;
    }

    public CurrencyDetails getCurrencyDetails() {
        return currencyDetails;
    }

    public void setCurrencyDetails(CurrencyDetails currencyDetails) {
        this.currencyDetails = currencyDetails;
    }

    public List<Allbookinglist> getAllRetailerBookinglist() {
        return allRetailerBookinglist;
    }

    public void setAllRetailerBookinglist(List<Allbookinglist> allRetailerBookinglist) {
        this.allRetailerBookinglist = allRetailerBookinglist;
    }

    public List<Allbookinglist> getAllaffiliatebookinglist() {
        return allaffiliatebookinglist;
    }

    public void setAllaffiliatebookinglist(List<Allbookinglist> allaffiliatebookinglist) {
        this.allaffiliatebookinglist = allaffiliatebookinglist;
    }
}
