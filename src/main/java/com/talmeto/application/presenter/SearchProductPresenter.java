/*
 * Presenter for product search that requests a page of matching items, updates an item's priority
 * and records a share view, reporting to a SearchProductView. callItemsList sends a string map and
 * passes either the item list or null to setItemsList. setPriority posts a hand-built JSON body
 * and toggles a loader, and shareView sends a Gson-serialised JsonObject and ignores the answer.
 * Each call is an asynchronous Retrofit request through RetroClient's shared service.
 */
package com.talmeto.application.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talmeto.application.api.RetroClient;
import com.talmeto.application.base.BasePresenter;
import com.talmeto.application.model.Items;
import com.talmeto.application.model.SetPriorityResponse;
import com.talmeto.application.model.ShareViewResponse;
import com.talmeto.application.views.SearchProductView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchProductPresenter extends BasePresenter<SearchProductView> {



    /**
     * unit must be non-null because it is lowercased and sent as "unit". No loader is shown
     * for this call, and a failure is only logged.
     */
    public void callItemsList(String unit,
                              String page_no,
                              String cust_id,
                              String search_product){

        Map<String, String> params = new HashMap<>();
        params.put("action", "vendor_prduct_list");
        params.put("unit", unit.toLowerCase());
        params.put("page", page_no);
        params.put("search_text", search_product);
        params.put("cust_id", cust_id);

        // A non-empty list is passed to the view and an empty one is passed as null, so
        // setItemsList receives either items or null, never an empty list. A null body leaves the
        // view unchanged.
        RetroClient.getApiService().callItemsList(params).enqueue(new Callback<List<Items>>() {
            @Override
            public void onResponse(Call<List<Items>> call, Response<List<Items>> response) {
                if (response.body() != null) {

                    if (response.body().size()>0){
                        view.setItemsList(response.body());
                    }
                    else {
                        view.setItemsList(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Items>> call, Throwable t) {
                Log.e("onFailure", "Reason: " +t.getMessage());

            }
        });
    }


    /**
     * Builds {auth_token, action "updatePriority", loggedinCustomerId, products:[{upload_id,
     * priority}]} and posts it as raw JSON; the loader shown here is hidden on every response and
     * on failure.
     */
    public void setPriority(String upload_id, String priority,String loggedinCustomerId){
        view.showLoader();

        // Declared outside the try, so the body below is still sent with the fields added so far
        // if building the JSON throws.
        JSONObject paramObject = new JSONObject();
        try {
            JSONObject productObject = new JSONObject();

            productObject.put("upload_id", upload_id );
            productObject.put("priority", priority);

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(productObject);


            paramObject.put("auth_token", "YOUR_AUTH_TOKEN");
            paramObject.put("action", "updatePriority");
            paramObject.put("loggedinCustomerId", loggedinCustomerId);
            paramObject.put("products", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                paramObject.toString());

        RetroClient.getApiService().setPriority(body).enqueue(new Callback<SetPriorityResponse>() {
            @Override
            public void onResponse(Call<SetPriorityResponse> call, Response<SetPriorityResponse> response) {
                // Both outcomes show the first message from the server's msg list, after the
                // loader is hidden.
                if (response.body() != null) {
                    view.hideLoader();
                    if (response.body().getMsgType().equalsIgnoreCase("success")){
                        view.showMessage(response.body().getMsg().get(0));
                    }else {
                        view.showMessage(response.body().getMsg().get(0));
                    }
                } else {
                    view.hideLoader();
                }
            }

            @Override
            public void onFailure(Call<SetPriorityResponse> call, Throwable t) {
                Log.e("onFailure", "Reason: " +t.getMessage());
                view.hideLoader();
            }
        });

    }

    /**
     * Records a view without a loader; the response body is not read and a failure is only logged.
     */
    public void shareView(JsonObject body) {
        Gson gson = new Gson();
        String joMainData = gson.toJson(body);
        Map<String, String> params = new HashMap<>();
        params.put("action", "update_uviews");
        params.put("body", joMainData);

        RetroClient.getApiService().shareViewApi(params).enqueue(new Callback<List<ShareViewResponse>>() {
            @Override
            public void onResponse(Call<List<ShareViewResponse>> call, Response<List<ShareViewResponse>> response) {
            }

            @Override
            public void onFailure(Call<List<ShareViewResponse>> call, Throwable t) {
                Log.e("onFailure", "Reason: " +t.getMessage());
            }
        });

    }


    /**
     * Lifecycle hooks required by BasePresenter; nothing is held here to clean up.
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
