/*
 * Wraps a RegistrationForm with an auth token and an action name. Gson writes the form as a nested
 * JSON object under the registrationForm key, alongside auth_token and action at the top level.
 */
package com.talmeto.application.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestRegistration {

    @SerializedName("auth_token")
    @Expose
    private String authToken;
    @SerializedName("action")
    @Expose
    private String action;
    /**
     * If left null, the nested form is omitted from the JSON unless Gson is set to serialize
     * nulls.
     */
    @SerializedName("registrationForm")
    @Expose
    private RegistrationForm registrationForm;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public RegistrationForm getRegistrationForm() {
        return registrationForm;
    }

    public void setRegistrationForm(RegistrationForm registrationForm) {
        this.registrationForm = registrationForm;
    }

}
