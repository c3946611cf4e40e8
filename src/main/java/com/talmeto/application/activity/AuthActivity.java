package com.talmeto.application.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.talmeto.application.R;
import com.talmeto.application.base.BaseActivity;
import com.talmeto.application.fragments.RegisterFragment;
import com.talmeto.application.provider.AppNavigationProvider;
import com.talmeto.application.utils.Constant;

/**
 * The launcher: Home when the user is logged in, else the login screen, with register and OTP
 * pushed over it so that Back returns to login.
 */
public class AuthActivity extends AppNavigationProvider {

    @BindView(R.id.placeHolder)
    FrameLayout placeHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSharedPreferences(Constant.SHARED_PREF_APP, Context.MODE_PRIVATE).getBoolean(Constant.IS_LOGIN, false)) {
            Intent intent = new Intent(this, HomeActivity.class);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
            finish();
            return;
        }
        setContentView(R.layout.activity_auth);
        ButterKnife.bind(this);
        // Opened from a Refer & Earn link, registration starts with the link's referral code.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, data -> {
                    Uri link = data == null ? null : data.getLink();
                    if (link != null && link.getQueryParameter("code") != null) {
                        RegisterFragment.code = link.getQueryParameter("code");
                    }
                });
        if (savedInstanceState == null) {
            openLoginFragment(BaseActivity.PerformFragment.REPLACE);
        }
    }

    @Override
    public int getPlaceHolder() {
        return R.id.placeHolder;
    }
}
