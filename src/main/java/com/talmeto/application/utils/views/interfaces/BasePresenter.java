package com.talmeto.application.utils.views.interfaces;

/**
 * This is the Base presenter interface, this interface is use to subscribe and unsubscribe the request.
 * This is the root interface for all MVP presenter
 */
public interface BasePresenter {
    //this will subscribe the request call
    void subscribe();

    //this will unsubscribe the request call
    void unsubscribe();
}
