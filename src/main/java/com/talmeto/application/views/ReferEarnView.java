package com.talmeto.application.views;

import com.talmeto.application.base.RootView;

/**
 * Interface for ReferEarnView, using this interface we talk to View and Presenter
 */
public interface ReferEarnView extends RootView {

}
