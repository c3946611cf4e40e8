package com.talmeto.application.utils.views.interfaces;

/**
 * This is the Base interface, this interface we use for those view which show and hide the progress
 * on API call, set presenter if required to your view, and show msg
 */
public interface BaseView<T> {
    //this will set the Presenter, here we talks to activity/fragment and Presenter
    void setPresenter(T presenter);

    // will show or hide view based on param set
    void show(boolean showSpinner);

    // show error msg to use
    void showErrorMsg(String msg);
}
