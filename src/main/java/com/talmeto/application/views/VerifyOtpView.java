package com.talmeto.application.views;

import com.talmeto.application.base.RootView;
import com.talmeto.application.model.Category;
import com.talmeto.application.model.User;

import java.util.List;

/**
 * Interface for Verify OTP Screen, using this interface we talk to Activity and Presenter
 */
public interface VerifyOtpView extends RootView {

    /**
     * The home screen can open with a User or with a Category list.
     */
    void openHomeScreen(User usr);

    void openHomeScreenNew(List<Category> category);
}
