/*
 * Handles the email step of login. It sends the email, plus an OTP when one is given, to the
 * account action and routes the reply to the OTP screen, to a message, or to openAppType. It also
 * opens the register and OTP screens through the navigator. No loader is shown, and a failure is
 * only logged.
 */
package com.talmeto.application.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.talmeto.application.api.RetroClient;
import com.talmeto.application.base.BaseActivity;
import com.talmeto.application.base.BasePresenter;
import com.talmeto.application.model.AccountServiceResponse;
import com.talmeto.application.utils.PrefManager;
import com.talmeto.application.views.LoginView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter extends BasePresenter<LoginView> {


    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }


    @Override
    public void destroy() {

    }

    public void openRegister() {
        navigator.openRegisterFragment(BaseActivity.PerformFragment.REPLACE);
    }

    public void openOtpScreen() {
        navigator.openVerifyOtpFragment(BaseActivity.PerformFragment.REPLACE,true);
    }

    /**
     * variant_id is always sent as "1". The otp key is omitted when otp is null or empty, so a
     * call without a code carries only action, email and variant_id.
     */
    public void callAccountService(String email, String otp) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "account");
        params.put("email", email);
        params.put("variant_id", String.valueOf(1));
        if (!TextUtils.isEmpty(otp)) {
            params.put("otp", otp);
        }

        RetroClient.getApiService().callAccountService(params).enqueue(new Callback<AccountServiceResponse>() {
            public void onResponse(Call<AccountServiceResponse> call, Response<AccountServiceResponse> response) {
                if (response.body() != null) {
                    // This flag is set for any non-null body before the outcome is checked, so it
                    // becomes true even when the email is not registered.
                    PrefManager.setBooleanPreferences("PREF_IS_EMAIL_ENTERED", true);
                    // There are three outcomes. Success with a user opens the OTP screen. A
                    // msg equal, ignoring case, to the not-registered text shows that text.
                    // Any other msg goes to openAppType.
                    if (response.body().getSuccess().equalsIgnoreCase("true")) {
                        if (response.body().getUser() != null) {
                            view.openOtpScreen(response.body().getUser());
                            view.showMessage("Please wait few second you will get OTP on your email.");
                        } else {
                            view.showMessage("Oops no user details found.");
                        }
                    } else if (response.body().getMsg().equalsIgnoreCase("Sorry, you are not registered. Register Now!")) {
                        view.showMessage(response.body().getMsg());
                    } else {
                        view.openAppType(response.body().getMsg());
                    }
                }
            }

            public void onFailure(Call<AccountServiceResponse> call, Throwable t) {
                Log.e("onFailure", "Reason: " + t.getMessage());
            }
        });
    }

}
