package com.talmeto.application.views;

import com.talmeto.application.base.RootView;
import com.talmeto.application.model.Items;

import java.util.List;

/**
 * Interface for SearchProductView, using this interface we talk to View and Presenter
 */
public interface SearchProductView extends RootView {

    /**
     * Passes the view a list of Items to display.
     */
    void setItemsList(List<Items> itemsList);
}
