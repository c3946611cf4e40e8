package com.talmeto.application.base;

import com.talmeto.application.navigator.AppNavigator;

/**
 * Base of the screen presenters: BaseFragment hands each one its navigator and view.
 */
public abstract class BasePresenter<V extends RootView> {

    protected V view;
    protected AppNavigator navigator;

    public void setView(V view) {
        this.view = view;
    }

    public void setNavigator(AppNavigator navigator) {
        this.navigator = navigator;
    }

    public abstract void resume();

    public abstract void pause();

    public abstract void destroy();
}
