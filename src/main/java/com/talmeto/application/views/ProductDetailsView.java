package com.talmeto.application.views;

import com.talmeto.application.base.RootView;

/**
 * Interface for ProductDetailsView, using this interface we talk to View and Presenter
 */
public interface ProductDetailsView extends RootView {

}
