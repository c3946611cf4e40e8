package com.talmeto.application.views;

import com.talmeto.application.base.RootView;
import com.talmeto.application.model.AllVarPagesList;

import java.util.List;

/**
 * Interface for HelpView, using this interface we talk to View and Presenter
 */
public interface HelpView extends RootView {

    /**
     * Passes the view a list of AllVarPagesList entries to show.
     */
    void setData(List<AllVarPagesList> respDataList);
}
