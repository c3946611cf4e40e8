/*
 * Declares what a presenter may ask its view to do: messages, loaders, connectivity.
 */
package com.talmeto.application.base;

import androidx.annotation.Nullable;

public interface RootView {

    void showMessage(@Nullable String msg);

    void showLoader();

    void showListLoader();

    void hideListLoader();

    boolean isThereInternetConnection();

    void hideLoader();
}
