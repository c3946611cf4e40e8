/*
 * Declares the Retrofit endpoints the app calls, each returning a Call that the caller runs
 * synchronously or enqueues. Most paths are constants from ApiUrls, so the annotation values are
 * fixed when the code is compiled. The response type of each method decides how the server's body
 * is parsed.
 */
package com.talmeto.application.api;

import com.talmeto.application.model.AccountServiceResponse;
import com.talmeto.application.model.BookingServiceResponse;
import com.talmeto.application.model.Category;
import com.talmeto.application.model.CountryListResponse;
import com.talmeto.application.model.FilterResponse;
import com.talmeto.application.model.HelpPageResponse;
import com.talmeto.application.model.Items;
import com.talmeto.application.model.RegisterResponse;
import com.talmeto.application.model.SetPriorityResponse;
import com.talmeto.application.model.ShareViewResponse;
import com.talmeto.application.model.ShippingRateResponse;
import com.talmeto.application.model.request.RequestRegistration;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * Shares the same URL as getHelpPageList. The two methods differ only in the body they send
     * and the type the reply is parsed into.
     */
    @POST(ApiUrls.languageService)
    Call<SetPriorityResponse> setPriority(@Body RequestBody requestBody);

    /**
     * The header only sets the declared content type. The body bytes come from whatever converter
     * the Retrofit instance uses for RequestRegistration.
     */
    @Headers("Content-type: application/x-www-form-urlencoded")
    @POST(ApiUrls.registrationService)
    Call<RegisterResponse> register(@Body RequestRegistration requestRegistration);

    @Headers("Content-type: application/x-www-form-urlencoded")
    @POST(ApiUrls.countryService)
    Call<CountryListResponse> getCountryList(@Body Map<String, String> param);

    @Headers("Content-type: application/x-www-form-urlencoded")
    @POST(ApiUrls.languageService)
    Call<HelpPageResponse> getHelpPageList(@Body Map<String, String> param);

    /**
     * Each map entry becomes one query parameter. This method and shareViewApi both go to the base
     * server URL, and the server picks its action from those parameters.
     */
    @GET(ApiUrls.shareListService)
    Call<List<Items>> callItemsList(@QueryMap Map<String, String> param);

    @GET(ApiUrls.shareViewService)
    Call<List<ShareViewResponse>> shareViewApi(@QueryMap Map<String, String> param);

    /**
     * The action query is built into the path constant, so this call takes no parameters.
     */
    @GET(ApiUrls.categories)
    Call<List<Category>> callCategory();

    @GET(ApiUrls.filter_list)
    Call<List<FilterResponse>> callFilterList();

    @GET(ApiUrls.userdetail)
    Call<AccountServiceResponse> callCustomerDetails(@QueryMap Map<String, String> param);

    @GET(ApiUrls.accountService)
    Call<AccountServiceResponse> callAccountService(@QueryMap Map<String, String> param);

    @GET(ApiUrls.bookingService)
    Call<BookingServiceResponse> bookingService(@QueryMap Map<String, String> param);

    @GET(ApiUrls.setProfitService)
    Call<BookingServiceResponse> setProfit(@QueryMap Map<String, String> param);

    /**
     * An absolute URL in the annotation replaces the Retrofit base URL for this one call.
     */
    @GET("http://erp.shop-api.example/api_android_courier.php")
    Call<ShippingRateResponse> getShippingRate(@QueryMap Map<String, String> param);

    /**
     * Same endpoint as shareViewApi, but the reply is parsed as a list of Items instead of
     * ShareViewResponse.
     */
    @GET(ApiUrls.shareViewService)
    Call<List<Items>> callItemsDetails(@QueryMap Map<String, String> param);

}
