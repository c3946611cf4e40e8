/*
 * Presenter for a product details screen that sends four kinds of requests through the shared
 * RetroClient service and reports back to a ProductDetailsView held as the inherited view. Each
 * request method builds its parameters, enqueues an asynchronous Retrofit call and handles the
 * answer in an anonymous callback. The three methods that show a loader hide it again in both
 * onResponse and onFailure. setPriority posts a JSON body, while the other requests send string
 * maps, with sendInquiryService and shareView serialising a Gson JsonObject into a single "body"
 * field.
 */
package com.talmeto.application.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talmeto.application.api.RetroClient;
import com.talmeto.application.base.BaseActivity;
import com.talmeto.application.base.BasePresenter;
import com.talmeto.application.model.BookingServiceResponse;
import com.talmeto.application.model.Items;
import com.talmeto.application.model.SetPriorityResponse;
import com.talmeto.application.model.ShareViewResponse;
import com.talmeto.application.views.ProductDetailsView;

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

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsView> {

    /**
     * Delegates to the inherited navigator, replacing the current fragment with the image details
     * fragment rather than adding it on top.
     */
    public void openImageDetails(){
        navigator.openImageDetailsFragment(BaseActivity.PerformFragment.REPLACE);
    }

    /**
     * The "ID" parameter carries productId. The loader is hidden when the answer arrives
     * or when the call fails.
     */
    public void callItemsDetails(String productId,
                                 String cust_id){
        view.showLoader();

        Map<String, String> params = new HashMap<>();
        params.put("action", "vendor_prduct_detail");
        params.put("ID", productId);
        params.put("cust_id", cust_id);

        // The returned item list is not read here; either outcome only hides the loader shown
        // above.
        RetroClient.getApiService().callItemsDetails(params).enqueue(new Callback<List<Items>>() {
            @Override
            public void onResponse(Call<List<Items>> call, Response<List<Items>> response) {
                if (response.body() != null) {
                    view.hideLoader();
                } else {
                    view.hideLoader();
                }
            }

            @Override
            public void onFailure(Call<List<Items>> call, Throwable t) {
                Log.e("onFailure", "Reason: " +t.getMessage());
                view.hideLoader();
            }
        });
    }


    public void setPriority(String upload_id, String priority, String loggedinCustomerId){
        view.showLoader();

        // paramObject is created outside the try, so if a put throws JSONException the request
        // below still sends whatever was filled in before the exception.
        JSONObject paramObject = new JSONObject();
        try {
            JSONObject productObject = new JSONObject();

            productObject.put("upload_id", upload_id );
            productObject.put("priority", priority);

            // The single product is wrapped in an array under "products", so upload_id "7" with
            // priority "1" is sent as products:[{"upload_id":"7","priority":"1"}].
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(productObject);


            paramObject.put("auth_token", "YOUR_AUTH_TOKEN");
            paramObject.put("action", "updatePriority");
            paramObject.put("loggedinCustomerId", loggedinCustomerId);
            paramObject.put("products", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text is sent as the raw request body with an application/json media type rather
        // than as form or query fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                paramObject.toString());

        RetroClient.getApiService().setPriority(body).enqueue(new Callback<SetPriorityResponse>() {
            @Override
            public void onResponse(Call<SetPriorityResponse> call, Response<SetPriorityResponse> response) {
                // The loader is hidden before the message is read, and both the success and the
                // non-success branch show the first entry of the server's msg list.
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
     * Serialises the caller's JsonObject with Gson and sends that JSON text as the string value of
     * "body", alongside action "booking_service_bulk".
     */
    public void sendInquiryService(JsonObject body) {
        Gson gson = new Gson();
        view.showLoader();
        String joMainData = gson.toJson(body);
        Log.e("vvv", "sendInquiryService: " +joMainData );
        Map<String, String> params = new HashMap<>();
        params.put("action", "booking_service_bulk");
        params.put("body", joMainData);

        RetroClient.getApiService().bookingService(params).enqueue(new Callback<BookingServiceResponse>() {
            @Override
            public void onResponse(Call<BookingServiceResponse> call, Response<BookingServiceResponse> response) {
                // A dataInserted value of "successfully", in any letter case, counts as a new
                // inquiry; any other value is reported as a repeat inquiry, and a null body gets a
                // generic message. The loader is hidden after every response branch.
                if (response.body() != null) {
                    if (response.body().getDataInserted().equalsIgnoreCase("successfully")){
                        view.showMessage("Inquiry Send Successfully!");
                    }else {

                        view.showMessage("Inquiry Already Sended for this product!");
                    }
                }else {
                    view.showMessage("Something want wrong");
                }
                view.hideLoader();
            }

            @Override
            public void onFailure(Call<BookingServiceResponse> call, Throwable t) {
                Log.e("onFailure", "Reason: " +t.getMessage());
                view.hideLoader();
            }
        });

    }


    /**
     * Records a view without showing a loader; the response is ignored and a failure is only
     * logged.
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
     * Lifecycle hooks required by BasePresenter; this presenter holds nothing to release, pause or
     * restore.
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
