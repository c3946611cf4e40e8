/*
 * Presenter for the OTP verification step that checks an email and code with the account service
 * and loads categories, directing a VerifyOtpView to the home screen. callAccountService opens the
 * home screen with the returned user when success is "true", and callCategory opens the newer home
 * screen with a non-empty category list. openRegister switches to the registration fragment
 * through the inherited navigator.
 */
package com.talmeto.application.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.talmeto.application.api.RetroClient;
import com.talmeto.application.base.BaseActivity;
import com.talmeto.application.base.BasePresenter;
import com.talmeto.application.model.AccountServiceResponse;
import com.talmeto.application.model.Category;
import com.talmeto.application.views.VerifyOtpView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerfiyOtpPresenter extends BasePresenter<VerifyOtpView> {

    public void openRegister(){
        navigator.openRegisterFragment(BaseActivity.PerformFragment.REPLACE);
    }

    /**
     * No loader is shown; an empty otp omits the field, and any answer other than success "true"
     * is reported as an incorrect OTP, while a failure is only logged.
     */
    public void callAccountService(String email,
                                   String otp){

        Map<String, String> params = new HashMap<>();
        params.put("action", "account");
        params.put("email", email);

        if (!TextUtils.isEmpty(otp)) {
            params.put("otp", otp);
        }

        RetroClient.getApiService().callAccountService(params).enqueue(new Callback<AccountServiceResponse>() {
            @Override
            public void onResponse(Call<AccountServiceResponse> call, Response<AccountServiceResponse> response) {
                if (response.body() != null) {
                    if (response.body().getSuccess().equalsIgnoreCase("true")){
                        view.openHomeScreen(response.body().getUser());
                    }
                    else {
                        view.showMessage("Incorrect OTP.");
                    }
                }
            }

            @Override
            public void onFailure(Call<AccountServiceResponse> call, Throwable t) {
                Log.e("onFailure", "Reason: " +t.getMessage());
            }
        });
    }



    public void callCategory(){
        view.showLoader();

        RetroClient.getApiService().callCategory().enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                // An empty or missing category list only hides the loader, leaving the user on
                // this screen.
                if (response.body() != null) {
                    view.hideLoader();
                    if (response.body().size()>0){
                        view.openHomeScreenNew(response.body());
                    }
                }else {
                    view.hideLoader();
                }
            }

            @Override
            public void onFailure(Call<List<Category>> call, Throwable t) {
                Log.e("onFailure", "Reason: " +t.getMessage());
                view.hideLoader();
            }
        });
    }


    /**
     * Lifecycle hooks required by BasePresenter; this presenter keeps nothing between them.
     */
    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }


}
