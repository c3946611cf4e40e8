/*
 * Gson maps each field to the JSON key in its annotation, both when reading a saved address and
 * when writing one out. Reading fills the state and country lists; the id fields are only set
 * through setters and have no getters, so they travel outward only.
 */
package com.talmeto.application.bookinglist.models.addressbook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A saved billing address. The server sends the state and country as lists with the chosen entry
 * marked selected; the order request carries the chosen ids instead (state_id, country_id), and
 * Gson leaves the null lists out.
 */
public class Billing {

    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("address_1")
    @Expose
    private String address1;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("custom_field")
    @Expose
    private String customField;
    /**
     * Shown as the "Mobile" line of the address text in CheckOutActivity.
     */
    @SerializedName("phone1")
    @Expose
    private String phone1;
    @SerializedName("phone2")
    @Expose
    private String phone2;
    /**
     * For the shipping address this text is parsed as an int pin code before the courier step, so
     * it must hold digits only.
     */
    @SerializedName("postcode")
    @Expose
    private String postcode;
    /**
     * Set through setStateID and sent as state_id; nothing in this class reads it back.
     */
    @SerializedName("state_id")
    @Expose
    private String stateID;
    @SerializedName("country_id")
    @Expose
    private String countryId;
    /**
     * CheckOutActivity shows the name of the state marked selected here; stays null when the reply
     * has no state key.
     */
    @SerializedName("state")
    @Expose
    private List<State> state = null;
    /**
     * CheckOutActivity takes the first selected country here for the display name and, for
     * shipping, the country id passed to the courier step.
     */
    @SerializedName("country")
    @Expose
    private List<Country> country = null;

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCustomField() {
        return customField;
    }

    public void setCustomField(String customField) {
        this.customField = customField;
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

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setStateID(String stateID) {
        this.stateID = stateID;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public List<State> getState() {
        return state;
    }

    public List<Country> getCountry() {
        return country;
    }
}
