package com.talmeto.application.views;

import com.talmeto.application.base.RootView;
import com.talmeto.application.model.User;

/**
 * Interface for HomeView, using this interface we talk to View and Presenter
 */
public interface HomeView extends RootView {

    /**
     * Passes the view the User object it should display.
     */
    void setUserData(User userData);
}
