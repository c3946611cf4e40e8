/*
 * Top-level shape of an order list response: a message type, a list of message strings, and three
 * order lists that share the AllOrderlist model. Each list starts null and stays null when the
 * response omits its key, so callers must check before iterating; an empty JSON array gives an
 * empty list instead.
 */
package com.talmeto.application.bookinglist.models.orderdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderList {

    @SerializedName("msgType")
    @Expose
    private String msgType;
    /**
     * msg is a list, so a response that gives a single string here instead of an array makes
     * parsing throw.
     */
    @SerializedName("msg")
    @Expose
    private List<String> msg = null;
    @SerializedName("allOrderlist")
    @Expose
    private List<AllOrderlist> allOrderlist = null;

    /**
     * Retailer orders use the same AllOrderlist model as the main list, so any field added to that
     * class appears in all three lists.
     */
    @SerializedName("allRetailerOrderlist")
    @Expose
    private List<AllOrderlist> allRetailerOrderlist = null;

    @SerializedName("allAffiliateOrderlist")
    @Expose
    private List<AllOrderlist> allAffiliateOrderlist = null;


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

    public List<AllOrderlist> getAllOrderlist() {
        return allOrderlist;
    }

    public void setAllOrderlist(List<AllOrderlist> allOrderlist) {
        this.allOrderlist = allOrderlist;
    }

    public List<AllOrderlist> getAllRetailerOrderlist() {
        return allRetailerOrderlist;
    }

    public void setAllRetailerOrderlist(List<AllOrderlist> allRetailerOrderlist) {
        this.allRetailerOrderlist = allRetailerOrderlist;
    }

    public List<AllOrderlist> getAllAffiliateOrderlist() {
        return allAffiliateOrderlist;
    }

    public void setAllAffiliateOrderlist(List<AllOrderlist> allAffiliateOrderlist) {
        this.allAffiliateOrderlist = allAffiliateOrderlist;
    }

}
