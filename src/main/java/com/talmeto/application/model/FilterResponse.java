package com.talmeto.application.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One filter group of the vendor_filter_list answer. type "multiple" shows checkboxes, any other
 * type radio buttons; filter_type is "static" for the multi-select groups and "filter" or
 * "category" for the single-choice ones.
 */
public class FilterResponse {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("filter_type")
    @Expose
    private String filterType;
    @SerializedName("type_filter")
    @Expose
    private List<TypeFilter> typeFilter = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getFilter_type() {
        return filterType;
    }

    public List<TypeFilter> getTypeFilter() {
        return typeFilter;
    }
}
