package com.talmeto.application.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the updatePriority action: "success" in msgType, and the message to show first in msg.
 */
public class SetPriorityResponse {

    @SerializedName("msgType")
    @Expose
    private String msgType;
    @SerializedName("msg")
    @Expose
    private List<String> msg = null;

    public String getMsgType() {
        return msgType;
    }

    public List<String> getMsg() {
        return msg;
    }
}
