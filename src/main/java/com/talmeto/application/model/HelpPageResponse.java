package com.talmeto.application.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the varPagesList action: "success" in msgType with the help pages, or the server's
 * messages in msg.
 */
public class HelpPageResponse {

    @SerializedName("msgType")
    @Expose
    private String msgType;
    @SerializedName("msg")
    @Expose
    private List<String> msg;
    @SerializedName("allVarPagesList")
    @Expose
    private List<AllVarPagesList> allVarPagesList;

    public String getMsgType() {
        return msgType;
    }

    public List<String> getMsg() {
        return msg;
    }

    public List<AllVarPagesList> getAllVarPagesList() {
        return allVarPagesList;
    }

}
