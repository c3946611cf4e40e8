package com.talmeto.application.views;

import com.talmeto.application.base.RootView;
import com.talmeto.application.model.User;

/**
 * Interface for MyProfileSettingsView, using this interface we talk to View and Presenter
 */
public interface MyProfileSettingsView extends RootView {

    /**
     * Passes the view the User whose details it should show.
     */
    void setUserData(User userData);

    void getUserDetails();
}
