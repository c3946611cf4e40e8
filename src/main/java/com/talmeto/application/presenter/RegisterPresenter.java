/*
 * Presenter for registration that drives a RegisterView through asynchronous Retrofit calls. It
 * submits the registration request, loads countries, checks whether an email already has an
 * account and loads the states for a chosen country. Most calls go through RetroClient's shared
 * service, while the state lookup builds its own service from APIClient and ApiInterface. Results
 * reach the view through setCountryList, setStateList, openWelcomeDailog or showMessage, and only
 * userRegister and getStateByCountry show and hide a loader.
 */
package com.talmeto.application.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.talmeto.application.Talmeto;
import com.talmeto.application.api.RetroClient;
import com.talmeto.application.base.BasePresenter;
import com.talmeto.application.bookinglist.models.states.States;
import com.talmeto.application.bookinglist.serviceCalls.APIClient;
import com.talmeto.application.bookinglist.serviceCalls.ApiInterface;
import com.talmeto.application.model.AccountServiceResponse;
import com.talmeto.application.model.CountryListResponse;
import com.talmeto.application.model.RegisterResponse;
import com.talmeto.application.model.request.RequestRegistration;
import com.talmeto.application.views.RegisterView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterPresenter extends BasePresenter<RegisterView> {


    /**
     * Sends the request object as given; onResponse hides the loader first, so it closes whether
     * or not a body came back.
     */
    public void userRegister(RequestRegistration body) {
        view.showLoader();


        RetroClient.getApiService().register(body).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                view.hideLoader();

                if (response.body() != null) {

                    // A "success" msgType opens the welcome dialog with the registration result;
                    // otherwise the first server message is shown. A null body produces no view
                    // update.
                    if (response.body().getMsgType().equalsIgnoreCase("success")) {

                        view.openWelcomeDailog(response.body().getRegistrationResult());

                    } else {
                        view.showMessage(response.body().getMsg().get(0));
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                Log.e("onFailure", "Reason: " + t.getMessage());

                view.hideLoader();
            }
        });

    }


    /**
     * Loads countries without a loader; a failure is only logged, so the view keeps whatever
     * country list it already had.
     */
    public void getCountryList() {

        Map<String, String> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("action", "countrylist");

        RetroClient.getApiService().getCountryList(params).enqueue(new Callback<CountryListResponse>() {
            @Override
            public void onResponse(Call<CountryListResponse> call, Response<CountryListResponse> response) {
                if (response.body() != null) {
                    if (response.body().getMsgType().equalsIgnoreCase("success")) {

                        view.setCountryList(response.body().getAllCountries());


                    } else {
                        view.showMessage(response.body().getMsg().get(0));
                    }
                }
            }

            @Override
            public void onFailure(Call<CountryListResponse> call, Throwable t) {
                Log.e("onFailure", "Reason: " + t.getMessage());

            }
        });
    }


    /**
     * Here the account call serves only to detect an existing account: the view is told only when
     * success is "true" and a user object comes back, and every other answer is silent.
     */
    public void callAccountService(String email,
                         String otp) {

        Map<String, String> params = new HashMap<>();
        params.put("action", "account");
        params.put("email", email);

        // otp is optional; a null or empty value leaves the key out of the request instead of
        // sending an empty field.
        if (!TextUtils.isEmpty(otp)) {
            params.put("otp", otp);
        }


        RetroClient.getApiService().callAccountService(params).enqueue(new Callback<AccountServiceResponse>() {
            @Override
            public void onResponse(Call<AccountServiceResponse> call, Response<AccountServiceResponse> response) {
                if (response.body() != null) {
                    if (response.body().getSuccess().equalsIgnoreCase("true")) {

                        if (response.body().getUser()!=null){
                            view.showMessage("Email already exist please login with your Email.");
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<AccountServiceResponse> call, Throwable t) {
                Log.e("onFailure", "Reason: " + t.getMessage());
            }
        });

    }


    public void getStateByCountry(String country) {
        view.showLoader();
        // This request goes through APIClient rather than RetroClient, with the country wrapped by
        // Talmeto.stateAuth.
        Call<States> call = APIClient.getClient().create(ApiInterface.class).getStatesByCountryId(Talmeto.stateAuth(String.valueOf(country)));
        // Logs the request URL followed by the raw country value.
        Log.e("@@_@@", call.request().url().toString() + country);
        call.enqueue(new Callback<States>() {
            @Override
            public void onResponse(Call<States> call, Response<States> response) {
                // isSuccessful is checked first, so the body is read only for a 2xx response;
                // states reach the view only when at least one is returned, and otherwise only the
                // loader is hidden.
                if (response.isSuccessful() && response.body().getAllStates().size() > 0) {
                    view.hideLoader();
                    view.setStateList(response.body().getAllStates());
                } else {
                    view.hideLoader();
                }
            }

            @Override
            public void onFailure(Call<States> call, Throwable t) {
                view.hideLoader();
            }
        });
    }

    /**
     * Lifecycle hooks required by BasePresenter; this presenter keeps no state between them.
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
