/*
 * Backs the profile settings screen. setProfitMargin posts a profit change and, when the write is
 * confirmed, asks the view for user details again. callCustomerDetails loads the user and hands it
 * to setUserData. Both calls show the loader first and hide it after any response or failure.
 */
package com.talmeto.application.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talmeto.application.api.RetroClient;
import com.talmeto.application.base.BasePresenter;
import com.talmeto.application.model.AccountServiceResponse;
import com.talmeto.application.model.BookingServiceResponse;
import com.talmeto.application.views.MyProfileSettingsView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProfileSettingsPresenter extends BasePresenter<MyProfileSettingsView> {


    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }


    @Override
    public void destroy() {

    }

    /**
     * Sends the JsonObject, as a Gson string, in the body form field under the set_profit action.
     */
    public void setProfitMargin(JsonObject jsonObject) {
        Gson gson = new Gson();
        view.showLoader();
        String data = gson.toJson(jsonObject);
        Map<String, String> params = new HashMap<>();
        params.put("action", "set_profit");
        params.put("body", data);
        RetroClient.getApiService().setProfit(params).enqueue(new Callback<BookingServiceResponse>() {
            public void onResponse(Call<BookingServiceResponse> call, Response<BookingServiceResponse> response) {
                if (response.body() != null) {
                    // Only a dataInserted of "successfully", ignoring case, counts. Any other
                    // value ends with the loader hidden and no message, while a null body shows a
                    // fixed error message.
                    if (response.body().getDataInserted().equalsIgnoreCase("successfully")) {
                        view.showMessage("Profit Change Successfully!");
                        view.getUserDetails();
                    }
                } else {
                    view.showMessage("Something want wrong");
                }
                // Placed after both branches so the loader is hidden on every response, including
                // those that show no message.
                view.hideLoader();
            }

            public void onFailure(Call<BookingServiceResponse> call, Throwable t) {
                Log.e("onFailure", "Reason: " + t.getMessage());
                view.hideLoader();
            }
        });
    }

    /**
     * Sends the same request and uses the same branches as HomePresenter.callCustomerDetails, but
     * adds a loader that is hidden after any response, even one with a null body.
     */
    public void callCustomerDetails(String email, String tokenId) {
        view.showLoader();
        Map<String, String> params = new HashMap<>();
        params.put("action", "userdetail");
        params.put("email", email);
        params.put("Token_id", tokenId);

        RetroClient.getApiService().callCustomerDetails(params).enqueue(new Callback<AccountServiceResponse>() {
            public void onResponse(Call<AccountServiceResponse> call, Response<AccountServiceResponse> response) {
                if (response.body() != null) {
                    // success must equal "true", ignoring case; otherwise the email-not-found
                    // message is shown.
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
                view.hideLoader();
            }

            public void onFailure(Call<AccountServiceResponse> call, Throwable t) {
                Log.e("onFailure", "Reason: " + t.getMessage());
                view.hideLoader();
            }
        });
    }
}
