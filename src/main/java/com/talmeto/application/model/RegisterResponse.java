package com.talmeto.application.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the storefront "register" action: status, messages and the new account.
 */
public class RegisterResponse {

    @SerializedName("msgType")
    @Expose
    private String msgType;
    @SerializedName("msg")
    @Expose
    private List<String> msg = null;
    @SerializedName("registrationResult")
    @Expose
    private User registrationResult;

    public String getMsgType() {
        return msgType;
    }

    public List<String> getMsg() {
        return msg;
    }

    public User getRegistrationResult() {
        return registrationResult;
    }
}
