/*
 * Hosts the product details screen. The activity inflates activity_auth, binds its container, and
 * replaces that container's content with the product details fragment.
 */
package com.talmeto.application.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talmeto.application.R;
import com.talmeto.application.base.BaseActivity;
import com.talmeto.application.provider.AppNavigationProvider;

public class ProductDetailsActivity extends AppNavigationProvider {

    @BindView(R.id.placeHolder)
    FrameLayout placeHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView runs before bind so that the required placeHolder view already exists
        // when it is looked up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        ButterKnife.bind(this);
        openProductDetailsFragment(BaseActivity.PerformFragment.REPLACE);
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
