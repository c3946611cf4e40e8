/*
 * Fetches a customer's details by email and token and gives the user object to the home view.
 * Unlike the same call in MyProfileSettingsPresenter, it shows no loader. A null body or a network
 * failure ends silently apart from a log line.
 */
package com.talmeto.application.presenter;

import android.util.Log;

import com.talmeto.application.api.RetroClient;
import com.talmeto.application.base.BasePresenter;
import com.talmeto.application.model.AccountServiceResponse;
import com.talmeto.application.views.HomeView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePresenter extends BasePresenter<HomeView> {


    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }


    @Override
    public void destroy() {

    }

    public void callCustomerDetails(String email, String token_id) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "userdetail");
        params.put("email", email);
        params.put("Token_id", token_id);

        RetroClient.getApiService().callCustomerDetails(params).enqueue(new Callback<AccountServiceResponse>() {
            public void onResponse(Call<AccountServiceResponse> call, Response<AccountServiceResponse> response) {
                if (response.body() != null) {
                    // success is a string compared to "true" ignoring case, so "TRUE" also counts.
                    // A missing user still ends in a message rather than in setUserData.
                    if (response.body().getSuccess().equalsIgnoreCase("true")) {
                        if (response.body().getUser() != null) {
                            view.setUserData(response.body().getUser());
                        } else {
                            view.showMessage("Oops no user details found.");
                        }
                    } else {
                        view.showMessage("It seems email does not exist please check your email.");
                    }
                }
            }

            public void onFailure(Call<AccountServiceResponse> call, Throwable t) {
                // A failure is only logged; the view gets no message.
                Log.e("onFailure", "Reason: " + t.getMessage());
            }
        });
    }


}
