package com.talmeto.application.bookinglist.serviceCalls;

import com.talmeto.application.bookinglist.models.OrderQtyResponse;
import com.talmeto.application.bookinglist.models.addressbook.AllCountries;
import com.talmeto.application.bookinglist.models.addressbook.UserAddresses;
import com.talmeto.application.bookinglist.models.bookinglist.BookingList;
import com.talmeto.application.bookinglist.models.couriers.CourierResults;
import com.talmeto.application.bookinglist.models.orderdata.OrderList;
import com.talmeto.application.bookinglist.models.states.States;
import com.talmeto.application.model.BookingQtyResponse;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {

    //Service to get all Booking Product by customer ID
    @FormUrlEncoded
    @POST("shop")
    Call<BookingList> getAllBookingProductList(@FieldMap Map<String, String> options);
    //Service to get all Booking Product Qty by customer ID
    @FormUrlEncoded
    @POST("shop")
    Call<BookingQtyResponse> getBookingQtyProductList(@FieldMap Map<String, String> options);

    //Service to get all Order Product Qty by customer ID
    @FormUrlEncoded
    @POST("shop")
    Call<OrderQtyResponse> getOrderQtyProductList(@FieldMap Map<String, String> options);

    //Service to get all Booking Product by customer ID
    @FormUrlEncoded
    @POST("shop")
    Call<ResponseBody> getAllBookingList(@FieldMap Map<String, String> options);

    //Service to get all Order Product lists by customer ID
    @FormUrlEncoded
    @POST("shop")
    Call<OrderList> getAllOrderList(@FieldMap Map<String, String> options);

    //Service to get all  countries
    @FormUrlEncoded
    @POST("shop")
    Call<AllCountries> getCountryList(@FieldMap Map<String, String> options);

    //Service to get all country states
    @FormUrlEncoded
    @POST("shop")
    Call<States> getStatesByCountryId(@FieldMap Map<String, String> options);

    //Service to get all  user addresses
    @FormUrlEncoded
    @POST("shop")
    Call<UserAddresses> getUserAddress(@FieldMap Map<String, String> options);

    //Service to post submit Booking List
    @POST("shop")
    Call<ResponseBody> submitBookingList(@Body RequestBody body);

    //Service to post customer order
    @Headers("Content-Type: application/json")
    @POST("shop")
    Call<ResponseBody> placeCustomerOder(@Body RequestBody body);

   //Get the shipping options
    @GET("api_android_courier.php")
    Call<CourierResults> getAvailableCourierServices(
            @Query("country") int country
            , @Query("weight") double weight
            , @Query("pincode") int pincode);


}
