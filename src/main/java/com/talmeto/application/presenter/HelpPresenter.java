/*
 * Loads the help page list for a shop retailer and opens the help details screen. The list call
 * shows a loader first and hides it on every response or failure, then hands the data, or the
 * first server message, to the view.
 */
package com.talmeto.application.presenter;

import android.util.Log;

import com.talmeto.application.api.RetroClient;
import com.talmeto.application.base.BaseActivity;
import com.talmeto.application.base.BasePresenter;
import com.talmeto.application.model.HelpPageResponse;
import com.talmeto.application.views.HelpView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpPresenter extends BasePresenter<HelpView> {


    /**
     * The lifecycle hooks do no work, and this class keeps no handle with which to cancel an
     * enqueued call.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public void openHelpDetails() {
        navigator.openHelpDetailsFragment(BaseActivity.PerformFragment.REPLACE);
    }

    public void getHelpList(String shopRetailerId) {
        view.showLoader();
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("action", "varPagesList");
        params.put("shopRetailerId", shopRetailerId);

        RetroClient.getApiService().getHelpPageList(params).enqueue(new Callback<HelpPageResponse>() {
            public void onResponse(Call<HelpPageResponse> call, Response<HelpPageResponse> response) {
                // A null body, which Retrofit returns for a non-2xx reply, only clears the loader
                // and shows nothing.
                if (response.body() != null) {
                    view.hideLoader();
                    if (response.body().getMsgType().equalsIgnoreCase("success")) {
                        view.setData(response.body().getAllVarPagesList());
                    } else {
                        // Only the first entry of the msg list is shown, so that list must hold at
                        // least one item.
                        view.showMessage(response.body().getMsg().get(0));
                    }
                } else {
                    view.hideLoader();
                }
            }

            public void onFailure(Call<HelpPageResponse> call, Throwable t) {
                Log.e("onFailure", "Reason: " + t.getMessage());
                view.hideLoader();
            }
        });
    }
}
