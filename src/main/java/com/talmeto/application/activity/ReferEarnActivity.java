/*
 * Opens the refer-and-earn screen. The activity inflates activity_auth, binds its container, and
 * replaces the container's content with that fragment.
 */
package com.talmeto.application.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talmeto.application.R;
import com.talmeto.application.base.BaseActivity;
import com.talmeto.application.provider.AppNavigationProvider;

public class ReferEarnActivity extends AppNavigationProvider {
    @BindView(R.id.placeHolder)
    FrameLayout placeHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        ButterKnife.bind(this);
        openReferEarnFragment(BaseActivity.PerformFragment.REPLACE);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public int getPlaceHolder() {
        return R.id.placeHolder;
    }
}
