/*
 * Presenter that asks the server for shipping rates for a destination and weight, then shows
 * either the rate list or a message on a ShippingRateView. It makes one asynchronous RetroClient
 * call, showing a loader before the call and hiding it after every response and failure.
 */
package com.talmeto.application.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.talmeto.application.api.RetroClient;
import com.talmeto.application.base.BasePresenter;
import com.talmeto.application.model.ShippingRateResponse;
import com.talmeto.application.views.ShippingRateView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShippingRatePresenter extends BasePresenter<ShippingRateView> {

    public void chekShippingRate(String country,
                                 String zipcode,
                                 String weightStr,
                                 String shippingService){

        view.showLoader();

        Map<String, String> params = new HashMap<>();

        params.put("country", country);
        // pincode and service are sent only when non-empty, while country and weight are put in
        // every request; service is lowercased, so "Express" is sent as "express".
        if (!TextUtils.isEmpty(zipcode)) {
            params.put("pincode", zipcode);
        }
        if (!TextUtils.isEmpty(shippingService)) {
            params.put("service", shippingService.toLowerCase());
        }
        params.put("weight", weightStr);

        RetroClient.getApiService().getShippingRate(params).enqueue(new Callback<ShippingRateResponse>() {
            @Override
            public void onResponse(Call<ShippingRateResponse> call, Response<ShippingRateResponse> response) {
                // A non-empty result list goes to setShippingData; an empty list or a null body
                // shows "no data found", and a null result shows the server's msg instead.
                if (response.body() != null) {

                    if (response.body().getResult()!=null){
                        if (response.body().getResult().size()>0){
                            view.setShippingData(response.body().getResult());
                        }else {
                            view.showMessage("no data found");
                        }
                    }
                    else {
                        view.showMessage(response.body().getMsg());
                    }
                }else {
                    view.showMessage("no data found");

                }
                view.hideLoader();
            }

            @Override
            public void onFailure(Call<ShippingRateResponse> call, Throwable t) {
                Log.e("onFailure", "Reason: " +t.getMessage());
                view.hideLoader();
            }
        });
    }


    /**
     * Lifecycle hooks required by BasePresenter; this presenter keeps no state.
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
