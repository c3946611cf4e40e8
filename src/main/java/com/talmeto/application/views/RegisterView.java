package com.talmeto.application.views;

import com.talmeto.application.base.RootView;
import com.talmeto.application.bookinglist.models.states.AllState;
import com.talmeto.application.model.AllCountry;
import com.talmeto.application.model.User;

import java.util.List;

/**
 * Interface for RegisterView, using this interface we talk to View and Presenter
 */
public interface RegisterView extends RootView {

    /**
     * Country and state lists arrive in separate calls, so either may be set alone.
     */
    void setCountryList(List<AllCountry> resp);

    void setStateList(List<AllState> resp);

    void openWelcomeDailog(User authData);
}
