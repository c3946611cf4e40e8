/*
 * Gson data holder that maps the JSON key DataInserted onto one String field, which a plain getter
 * and setter read and replace.
 */
package com.talmeto.application.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareViewResponse {

    @SerializedName("DataInserted")
    @Expose
    private String dataInserted;

    public String getDataInserted() {
        return dataInserted;
    }

    public void setDataInserted(String dataInserted) {
        this.dataInserted = dataInserted;
    }

}
