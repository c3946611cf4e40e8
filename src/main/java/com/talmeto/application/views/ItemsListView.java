package com.talmeto.application.views;

import com.talmeto.application.base.RootView;
import com.talmeto.application.model.FilterResponse;
import com.talmeto.application.model.Items;

import java.util.List;

/**
 * Interface for ItemsListView, using this interface we talk to View and Presenter
 */
public interface ItemsListView extends RootView {

    /**
     * Filters and items arrive through separate calls, and this interface fixes no order.
     */
    void setFilterList(List<FilterResponse> filterList);

    void setItemsList(List<Items> itemsList);
}
