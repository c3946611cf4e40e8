/*
 * Holds the fields of a registration form as plain strings for Gson to read from and write to
 * JSON. Each field's JSON key comes from its @SerializedName, not from the Java field name. The
 * getters and setters only read and write the fields and do no checks.
 */
package com.talmeto.application.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationForm {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("phone1")
    @Expose
    private String phone1;
    @SerializedName("phone2")
    @Expose
    private String phone2;
    @SerializedName("language_id")
    @Expose
    private String languageId;
    @SerializedName("gst_number")
    @Expose
    private String gstNumber;

    @SerializedName("sharing_country_id")
    @Expose
            private String sharing_country_id;
    @SerializedName("Referre_code")
    @Expose
            private String Referre_code;
    /**
     * Gson matches keys exactly and case-sensitively, so this key, with its underscore followed by
     * a space, must be sent and received in exactly this form.
     */
    @SerializedName("Native_ State")
    @Expose
            private String NativeState;
    @SerializedName("sharing_pincode")
    @Expose
            private String sharing_pincode;


    @SerializedName("retailer_variant_id")
    @Expose
            private String retailer_variant_id;

    public String getRetailer_variant_id() {
        return retailer_variant_id;
    }

    public void setRetailer_variant_id(String retailer_variant_id) {
        this.retailer_variant_id = retailer_variant_id;
    }

    public String getSharing_pincode() {
        return sharing_pincode;
    }

    public void setSharing_pincode(String sharing_pincode) {
        this.sharing_pincode = sharing_pincode;
    }

    public String getNativeState() {
        return NativeState;
    }

    public void setNativeState(String nativeState) {
        NativeState = nativeState;
    }

    public String getReferre_code() {
        return Referre_code;
    }

    public void setReferre_code(String referre_code) {
        Referre_code = referre_code;
    }

    public String getSharing_country_id() {
        return sharing_country_id;
    }

    public void setSharing_country_id(String sharing_country_id) {
        this.sharing_country_id = sharing_country_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

}
