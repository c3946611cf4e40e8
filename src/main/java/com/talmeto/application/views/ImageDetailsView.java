package com.talmeto.application.views;

import com.talmeto.application.base.RootView;

/**
 * Interface for ImageDetailsView, using this interface we talk to View and Presenter
 */
public interface ImageDetailsView extends RootView {

}
