/*
 * Hosts product search. The activity sets activity_auth, binds the placeHolder container, and
 * replaces that container's content with the search fragment.
 */
package com.talmeto.application.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talmeto.application.R;
import com.talmeto.application.base.BaseActivity;
import com.talmeto.application.provider.AppNavigationProvider;

public class SearchProductActivity extends AppNavigationProvider {

    @BindView(R.id.placeHolder)
    FrameLayout placeHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        ButterKnife.bind(this);
        openSearchProductFragment(BaseActivity.PerformFragment.REPLACE);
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
