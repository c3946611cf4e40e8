/*
 * Hosts the help screens in a FrameLayout container and opens the first help fragment in onCreate;
 * Back pops one help page at a time and closes the activity at the bottom.
 */
package com.talmeto.application.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talmeto.application.R;
import com.talmeto.application.base.BaseActivity;
import com.talmeto.application.provider.AppNavigationProvider;

public class HelpActivity extends AppNavigationProvider {

    @BindView(R.id.placeHolder)
    FrameLayout placeHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the auth layout, which holds the placeHolder container that ButterKnife binds and
        // getPlaceHolder returns.
        setContentView(R.layout.activity_auth);
        ButterKnife.bind(this);
        openHelpFragment(BaseActivity.PerformFragment.REPLACE);
    }

    /**
     * Back leaves a help page for the list; from the list it closes the activity.
     */
    @Override
    public void onBackPressed() {
        // With more than one entry, pop one; at one entry or none, close the activity rather than
        // pop.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public int getPlaceHolder() {
        return R.id.placeHolder;
    }
}
