/*
 * Declares the screen transitions for the home area. Each method takes a PerformFragment mode that
 * tells the implementer how to show the target screen; HelpPresenter, for example, passes REPLACE
 * when opening help details.
 */
package com.talmeto.application.navigator;

import com.talmeto.application.base.BaseActivity;

public interface HomeNavigator {

    void openProductDetailsFragment(BaseActivity.PerformFragment performFragment);
    void openShippingRateFragment(BaseActivity.PerformFragment performFragment);
    void openHomeFragment(BaseActivity.PerformFragment performFragment);
    void openSearchProductFragment(BaseActivity.PerformFragment performFragment);
    void openHelpFragment(BaseActivity.PerformFragment performFragment);
    void openHelpDetailsFragment(BaseActivity.PerformFragment performFragment);
    void openReferEarnFragment(BaseActivity.PerformFragment performFragment);
    void openMyProfileFragment(BaseActivity.PerformFragment performFragment);
    void openImageDetailsFragment(BaseActivity.PerformFragment performFragment);

}
