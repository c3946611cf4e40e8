package com.talmeto.application.views;

import com.talmeto.application.base.RootView;
import com.talmeto.application.model.User;

/**
 * Interface for Login Screen, using this interface we talk to Activity and Presenter
 */
public interface LoginView extends RootView {

    /**
     * Receives only the message string, unlike openOtpScreen, which gets a User.
     */
    void openAppType(String message);

    void openOtpScreen(User usr);
}
