package com.talmeto.application.views;

import com.talmeto.application.base.RootView;
import com.talmeto.application.model.Result;

import java.util.List;

/**
 * Interface for ShippingRateView, using this interface we talk to View and Presenter
 */
public interface ShippingRateView extends RootView {

    /**
     * Passes the view a list of Result entries to display.
     */
    void setShippingData(List<Result> resultList);
}
