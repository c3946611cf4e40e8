package com.talmeto.application.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One option of a filter group. seletcted is the sheet's own state and is not read from the answer.
 */
public class TypeFilter {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    private transient boolean seletcted;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSeletcted() {
        return seletcted;
    }

    public void setSeletcted(boolean seletcted) {
        this.seletcted = seletcted;
    }
}
