/*
 * Hosts the image details screen. The activity sets the activity_auth layout, binds its container,
 * and puts the image details fragment into that container.
 */
package com.talmeto.application.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talmeto.application.R;
import com.talmeto.application.base.BaseActivity;
import com.talmeto.application.provider.AppNavigationProvider;

public class ImageDetailsActivity extends AppNavigationProvider {

    @BindView(R.id.placeHolder)
    FrameLayout placeHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        ButterKnife.bind(this);
        openImageDetailsFragment(BaseActivity.PerformFragment.REPLACE);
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
