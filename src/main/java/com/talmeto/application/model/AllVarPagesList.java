/*
 * Gson data holder for a name, title and value triple read from var_name, var_title and var_value.
 * All three are plain strings, so numeric or boolean JSON values arrive as their text and a
 * missing key leaves the field null.
 */
package com.talmeto.application.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllVarPagesList {

    @SerializedName("var_name")
    @Expose
    private String varName;
    @SerializedName("var_title")
    @Expose
    private String varTitle;
    @SerializedName("var_value")
    @Expose
    private String varValue;

    public String getVarName() {
        return varName;
    }

    public void setVarName(String varName) {
        this.varName = varName;
    }

    public String getVarTitle() {
        return varTitle;
    }

    public void setVarTitle(String varTitle) {
        this.varTitle = varTitle;
    }

    public String getVarValue() {
        return varValue;
    }

    public void setVarValue(String varValue) {
        this.varValue = varValue;
    }

}
