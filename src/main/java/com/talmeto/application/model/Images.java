/*
 * Gson data holder for the image references used by Items and PcsList: a main and a mix image as
 * single strings, and sub and real images as lists of strings.
 */
package com.talmeto.application.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Images {

    @SerializedName("main_image")
    @Expose
    private String mainImage;
    @SerializedName("mix_image")
    @Expose
    private String mixImage;
    /**
     * The explicit null is the same as the default, so when sub_image or real_image is absent the
     * getters return null rather than an empty list, and callers must check before iterating.
     */
    @SerializedName("sub_image")
    @Expose
    private List<String> subImage = null;
    @SerializedName("real_image")
    @Expose
    private List<String> realImage = null;

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public String getMixImage() {
        return mixImage;
    }

    public void setMixImage(String mixImage) {
        this.mixImage = mixImage;
    }

    public List<String> getSubImage() {
        return subImage;
    }

    public void setSubImage(List<String> subImage) {
        this.subImage = subImage;
    }

    public List<String> getRealImage() {
        return realImage;
    }

    public void setRealImage(List<String> realImage) {
        this.realImage = realImage;
    }
}
