/*
 * Maps each navigation request from AppNavigator onto BaseActivity's openFragment. Every method
 * builds a new fragment instance and passes it along with the fragment class's full name, the
 * caller's PerformFragment and a boolean fourth argument. openVerifyOtpFragment forwards that
 * boolean from its addToBackStack parameter. The login and home screens pass false, and every
 * other screen passes true. The class is abstract, so a concrete activity extends it to get these
 * navigation methods.
 */
package com.talmeto.application.provider;

import com.talmeto.application.base.BaseActivity;
import com.talmeto.application.fragments.HelpDetailsFragment;
import com.talmeto.application.fragments.HelpFragment;
import com.talmeto.application.fragments.HomeFragment;
import com.talmeto.application.fragments.ImageDetailsFragment;
import com.talmeto.application.fragments.LoginFragment;
import com.talmeto.application.fragments.MyProfileSettingsFragment;
import com.talmeto.application.fragments.ProductDetailsFragment;
import com.talmeto.application.fragments.ReferEarnFragment;
import com.talmeto.application.fragments.RegisterFragment;
import com.talmeto.application.fragments.SearchProductFragment;
import com.talmeto.application.fragments.ShippingRateFragment;
import com.talmeto.application.fragments.VerifyOtpFragment;
import com.talmeto.application.navigator.AppNavigator;

public abstract class AppNavigationProvider extends BaseActivity implements AppNavigator {

    @Override
    public void openLoginFragment(PerformFragment performFragment) {
        // Passes false as the fourth argument, like openHomeFragment, while the detail and
        // settings screens pass true.
        openFragment(new LoginFragment(), LoginFragment.class.getName(), performFragment, false);
    }

    @Override
    public void openRegisterFragment(PerformFragment performFragment) {
        openFragment(new RegisterFragment(), RegisterFragment.class.getName(), performFragment, true);
    }

    @Override
    public void openVerifyOtpFragment(PerformFragment performFragment, boolean addToBackStack) {
        // The only method whose back-stack flag comes from the caller rather than being fixed
        // here.
        openFragment(new VerifyOtpFragment(), VerifyOtpFragment.class.getName(), performFragment, addToBackStack);
    }

    @Override
    public void openHomeFragment(PerformFragment performFragment) {
        // Home passes false, the same as login, so it is opened with the same flag value as the
        // entry screen.
        openFragment(new HomeFragment(), HomeFragment.class.getName(), performFragment, false);
    }

    @Override
    public void openProductDetailsFragment(PerformFragment performFragment) {
        openFragment(new ProductDetailsFragment(), ProductDetailsFragment.class.getName(), performFragment, true);
    }

    @Override
    public void openImageDetailsFragment(PerformFragment performFragment) {
        openFragment(new ImageDetailsFragment(), ImageDetailsFragment.class.getName(), performFragment, true);
    }

    @Override
    public void openMyProfileFragment(PerformFragment performFragment) {
        openFragment(new MyProfileSettingsFragment(), MyProfileSettingsFragment.class.getName(), performFragment, true);
    }

    @Override
    public void openHelpFragment(PerformFragment performFragment) {
        openFragment(new HelpFragment(), HelpFragment.class.getName(), performFragment, true);
    }

    @Override
    public void openReferEarnFragment(PerformFragment performFragment) {
        openFragment(new ReferEarnFragment(), ReferEarnFragment.class.getName(), performFragment, true);
    }

    @Override
    public void openShippingRateFragment(PerformFragment performFragment) {
        openFragment(new ShippingRateFragment(), ShippingRateFragment.class.getName(), performFragment, true);
    }

    @Override
    public void openHelpDetailsFragment(PerformFragment performFragment) {
        openFragment(new HelpDetailsFragment(), HelpDetailsFragment.class.getName(), performFragment, true);
    }

    @Override
    public void openSearchProductFragment(PerformFragment performFragment) {
        // Passes true, like every detail screen opened from the main flow.
        openFragment(new SearchProductFragment(), SearchProductFragment.class.getName()  , performFragment, true);
    }

}
