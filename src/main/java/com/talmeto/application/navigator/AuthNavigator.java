package com.talmeto.application.navigator;

import com.talmeto.application.base.BaseActivity;

public interface AuthNavigator {

    void openLoginFragment(BaseActivity.PerformFragment performFragment);
    void openRegisterFragment(BaseActivity.PerformFragment performFragment);
    /**
     * LoginPresenter opens this screen with addToBackStack set to true.
     */
    void openVerifyOtpFragment(BaseActivity.PerformFragment performFragment,boolean addToBackStack);


}
