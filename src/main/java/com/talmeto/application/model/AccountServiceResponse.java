/*
 * Gson data holder for a JSON reply carrying a message, a success flag, a nested User, an OTP
 * match flag, a mail value and a data-inserted flag. Each field is filled from the key named in
 * its @SerializedName and stays null when that key is absent.
 */
package com.talmeto.application.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountServiceResponse {

    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Flags arrive as text, so a JSON true is stored as "true" and a JSON 1 as "1", and callers
     * must compare strings.
     */
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("otp_match")
    @Expose
    private String otpMatch;
    @SerializedName("mail")
    @Expose
    private String mail;


    public User getUser() {
        return user;
    }
    public String getOtpMatch() {
        return otpMatch;
    }
    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    /**
     * Keys match case-sensitively, so only "DataInserted" fills this field.
     */
    @SerializedName("DataInserted")
    @Expose
    private String dataInserted;
    public void setOtpMatch(String otpMatch) {
        this.otpMatch = otpMatch;
    }

    public String getDataInserted() {
        return dataInserted;
    }

    public void setDataInserted(String dataInserted) {
        this.dataInserted = dataInserted;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }



    public void setUser(User user) {
        this.user = user;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}
