/*
 * Drives the product list screen: it fetches a page of items, optionally filtered by category and
 * one extra filter, loads the filter choices, updates an item's priority and reports a share view.
 * Each fetch shows the view's loader and hides it once any response or failure arrives. A
 * non-empty list goes to setItemsList or setFilterList, and an empty one is passed as null. The
 * share view call is sent without waiting on its result. All calls run asynchronously through
 * RetroClient's service, so their callbacks can arrive in any order.
 */
package com.talmeto.application.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talmeto.application.api.RetroClient;
import com.talmeto.application.base.BasePresenter;
import com.talmeto.application.model.FilterResponse;
import com.talmeto.application.model.Items;
import com.talmeto.application.model.SetPriorityResponse;
import com.talmeto.application.model.ShareViewResponse;
import com.talmeto.application.views.ItemsListView;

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

public class ItemsListPresenter extends BasePresenter<ItemsListView> {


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
     * Sends one product's new priority as a JSON body shaped {auth_token, action,
     * loggedinCustomerId, products:[{upload_id, priority}]}, so the products array always holds
     * exactly one element.
     */
    public void setPriority(String uploadId, String priority, String custId) {
        view.showLoader();
        JSONObject jsonBody = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("upload_id", uploadId);
            jsonObject.put("priority", priority);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject);
            jsonBody.put("auth_token", "YOUR_AUTH_TOKEN");
            jsonBody.put("action", "updatePriority");
            jsonBody.put("loggedinCustomerId", custId);
            jsonBody.put("products", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBody.toString());
        RetroClient.getApiService().setPriority(body).enqueue(new Callback<SetPriorityResponse>() {
            public void onResponse(Call<SetPriorityResponse> call, Response<SetPriorityResponse> response) {
                if (response.body() != null) {
                    view.hideLoader();
                    // Both branches show the first server message, so the success flag changes
                    // nothing the user sees, and the msg list must hold at least one entry.
                    if (response.body().getMsgType().equalsIgnoreCase("success")) {
                        view.showMessage(response.body().getMsg().get(0));
                    } else {
                        view.showMessage(response.body().getMsg().get(0));
                    }
                } else {
                    view.hideLoader();
                }
            }

            public void onFailure(Call<SetPriorityResponse> call, Throwable t) {
                Log.e("onFailure", "Reason: " + t.getMessage());
                view.hideLoader();
            }
        });
    }

    /**
     * filterValue must be non-null and, when non-empty, must parse as an int; otherwise an
     * exception is thrown before any request is made. For example, "7" adds filter_by=category and
     * filter_val=7, while "0", "-1" or "" add no filter keys. userType is lowercased, so "ABC" is
     * sent as unit=abc.
     */
    public void callItemsList(String userType, String pageNo, String customerId, String filterValue) {
        view.showLoader();
        Map<String, String> params = new HashMap<>();
        params.put("action", "vendor_prduct_list");
        params.put("unit", userType.toLowerCase());
        params.put("page", pageNo);
        if (!filterValue.isEmpty()) {
            if (Integer.parseInt(filterValue) > 0) {
                params.put("filter_by", "category");
                params.put("filter_val", filterValue);
            }
        }
        params.put("cust_id", customerId);

        RetroClient.getApiService().callItemsList(params).enqueue(new Callback<List<Items>>() {
            public void onResponse(Call<List<Items>> call, Response<List<Items>> response) {
                if (response.body() != null) {
                    view.hideLoader();
                    if (response.body().size() > 0) {
                        view.setItemsList(response.body());
                    } else {
                        view.setItemsList(null);
                        // The no-product message appears only after page 1; on page 1 the view
                        // just receives null. pageNo must parse as an int here, or the callback
                        // throws.
                        if (Integer.parseInt(pageNo) > 1) {
                            view.showMessage("sorry no product found on page " + pageNo + ".");
                        }
                    }
                } else {
                    view.hideLoader();
                }
            }

            public void onFailure(Call<List<Items>> call, Throwable t) {
                Log.e("onFailure", "Reason: " + t.getMessage());
                view.hideLoader();
            }
        });
    }

    /**
     * Builds combined filter keys joined by a pipe. With filterValue "7", selectedFilter "size"
     * and selectedOption "L", it sends filter_by=category|size and filter_val=7|L. With "0" it
     * sends filter_by=size and filter_val=L. With "" neither key is sent and the selected filter
     * is ignored.
     */
    public void callFilter(String userType, String pageNo, String customerId, String filterValue, String selectedFilter, String selectedOption) {
        view.showLoader();
        Map<String, String> params = new HashMap<>();
        params.put("action", "vendor_prduct_list");
        params.put("unit", userType.toLowerCase());
        params.put("page", pageNo);

        if (!filterValue.isEmpty()) {
            if (Integer.parseInt(filterValue) > 0) {
                params.put("filter_by", "category" + "|" + selectedFilter);
                params.put("filter_val", filterValue + "|" + selectedOption);
            } else {
                params.put("filter_by", selectedFilter);
                params.put("filter_val", selectedOption);
            }
        }
        params.put("cust_id", customerId);

        RetroClient.getApiService().callItemsList(params).enqueue(new Callback<List<Items>>() {
            public void onResponse(Call<List<Items>> call, Response<List<Items>> response) {
                if (response.body() != null) {
                    view.hideLoader();
                    if (response.body().size() > 0) {
                        view.setItemsList(response.body());
                    } else {
                        view.setItemsList(null);
                        // Unlike callItemsList, an empty result here always shows a message,
                        // whatever the page.
                        view.showMessage("sorry no product found ");
                    }
                } else {
                    view.hideLoader();
                }
            }

            public void onFailure(Call<List<Items>> call, Throwable t) {
                Log.e("onFailure", "Reason: " + t.getMessage());
                view.hideLoader();
            }
        });
    }

    public void callFilterList() {
        view.showLoader();
        // Sends no parameters; an empty list reaches the view as null, the same as an empty items
        // page.
        RetroClient.getApiService().callFilterList().enqueue(new Callback<List<FilterResponse>>() {
            public void onResponse(Call<List<FilterResponse>> call, Response<List<FilterResponse>> response) {
                if (response.body() != null) {
                    view.hideLoader();
                    if (response.body().size() > 0) {
                        view.setFilterList(response.body());
                    } else {
                        view.setFilterList(null);
                    }
                } else {
                    view.hideLoader();
                }
            }

            public void onFailure(Call<List<FilterResponse>> call, Throwable t) {
                Log.e("onFailure", "Reason: " + t.getMessage());
                view.hideLoader();
            }
        });
    }

    /**
     * Serializes the JsonObject with Gson and sends it as a single form field named body,
     * alongside the action.
     */
    public void shareView(JsonObject commonJsonBean) {
        Gson gson = new Gson();
        String data = gson.toJson(commonJsonBean);
        Map<String, String> params = new HashMap<>();
        params.put("action", "update_uviews");
        params.put("body", data);

        RetroClient.getApiService().shareViewApi(params).enqueue(new Callback<List<ShareViewResponse>>() {
            // The reply is ignored and no loader is used, so the view never learns whether the
            // call succeeded.
            public void onResponse(Call<List<ShareViewResponse>> call, Response<List<ShareViewResponse>> response) {

            }

            public void onFailure(Call<List<ShareViewResponse>> call, Throwable t) {
                Log.e("onFailure", "Reason: " + t.getMessage());
            }
        });
    }
}
