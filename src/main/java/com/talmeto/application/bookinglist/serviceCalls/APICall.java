/*
 * Sends the booking-list app's server requests asynchronously with Retrofit and turns each reply
 * into calls on a listener that the caller supplies. Each public method builds a service from
 * APIClient's client, creates one call from the form map or request body it is given, enqueues it
 * and returns at once, so results arrive later in the listener. The methods differ in what counts
 * as a failure: some send an error status to the failure method as an HttpException, the two count
 * requests ignore it, and the order and address requests pass every response to the success
 * method. Transport and parsing errors always reach the failure method.
 */
package com.talmeto.application.bookinglist.serviceCalls;

import android.util.Log;

import com.talmeto.application.bookinglist.models.OrderQtyResponse;
import com.talmeto.application.bookinglist.models.addressbook.UserAddresses;
import com.talmeto.application.bookinglist.models.bookinglist.BookingList;
import com.talmeto.application.bookinglist.models.orderdata.OrderList;
import com.talmeto.application.bookinglist.models.responseInterface.AddressResponse;
import com.talmeto.application.bookinglist.models.responseInterface.BookingListResponse;
import com.talmeto.application.bookinglist.models.responseInterface.BookingQtyIResponse;
import com.talmeto.application.bookinglist.models.responseInterface.OrderQtyIResponse;
import com.talmeto.application.bookinglist.models.responseInterface.SubmitBookingResponse;
import com.talmeto.application.model.BookingQtyResponse;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class APICall {

    /**
     * Shared by every method and overwritten on each call; each method reads it only right after
     * assigning it, so no method depends on another having run first.
     */
    private static ApiInterface apiInterface;

    /**
     * Posts optionsMap as form fields and hands the parsed BookingList response to
     * bookingResponse; every form request in ApiInterface posts to the same shop path, so only the
     * fields in optionsMap tell them apart.
     */
    public static void getBookingListProductsByCustID(Map<String, String> optionsMap, final BookingListResponse bookingResponse) {

        // The service is rebuilt from APIClient.getClient() on every call rather than kept between
        // calls.
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<BookingList> call = apiInterface.getAllBookingProductList(optionsMap);
        // enqueue sends the request off the calling thread and returns immediately; Retrofit then
        // calls exactly one of onResponse or onFailure.
        call.enqueue(new Callback<BookingList>() {
            @Override
            public void onResponse(Call<BookingList> call, Response<BookingList> response) {
                // A non-2xx status is reported as a failure.
                if (response.isSuccessful()) {
                    bookingResponse.bookingResponseSuccess(response);
                } else {
                    bookingResponse.bookingResponseFailure(new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<BookingList> call, Throwable t) {
                // Called for transport or parsing errors.
                bookingResponse.bookingResponseFailure(t);
            }
        });
    }



    /**
     * Posts optionsMap like the list request but parses a BookingQtyResponse; the listener
     * receives the whole Response, not just its body.
     */
    public static void getBookingListCount(Map<String, String> optionsMap, final BookingQtyIResponse bookingResponse) {

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<BookingQtyResponse> call = apiInterface.getBookingQtyProductList(optionsMap);
        call.enqueue(new Callback<BookingQtyResponse>() {
            @Override
            public void onResponse(Call<BookingQtyResponse> call, Response<BookingQtyResponse> response) {
                // An error status gives no callback at all.
                if (response.isSuccessful()) {
                    bookingResponse.bookingQtySuccess(response);
                }
            }

            @Override
            public void onFailure(Call<BookingQtyResponse> call, Throwable t) {
                bookingResponse.bookingQtyFailure(t);
            }
        });
    }



    /**
     * Mirrors getBookingListCount for order counts, including how it treats error statuses.
     */
    public static void getOrderListCount(Map<String, String> optionsMap, final OrderQtyIResponse orderQtyIResponse) {

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<OrderQtyResponse> call = apiInterface.getOrderQtyProductList(optionsMap);
        call.enqueue(new Callback<OrderQtyResponse>() {
            @Override
            public void onResponse(Call<OrderQtyResponse> call, Response<OrderQtyResponse> response) {
                if (response.isSuccessful()) {
                    orderQtyIResponse.orderQtySuccess(response);
                }
            }

            @Override
            public void onFailure(Call<OrderQtyResponse> call, Throwable t) {
                orderQtyIResponse.orderQtyFailure(t);
            }
        });
    }


    /**
     * Reuses the generic BookingListResponse listener, typed here to OrderList.
     */
    public static void getAllOrderByCustomerID(Map<String, String> optionsMap, final BookingListResponse<OrderList> callback) {

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<OrderList> call = apiInterface.getAllOrderList(optionsMap);
        call.enqueue(new Callback<OrderList>() {
            @Override
            public void onResponse(Call<OrderList> call, Response<OrderList> response) {
                // Runs for every HTTP reply, error statuses included, so the listener must check
                // isSuccessful() itself and expect a null body on an error status.
                callback.bookingResponseSuccess(response);
           }

            @Override
            public void onFailure(Call<OrderList> call, Throwable t) {
                callback.bookingResponseFailure(t);
              }
        });
    }

/*
Get addresses
 */
    public static void getUserAddresses(Map<String, String> optionsMap, final AddressResponse addressResponse) {

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<UserAddresses> call = apiInterface.getUserAddress(optionsMap);
        call.enqueue(new Callback<UserAddresses>() {
            @Override
            public void onResponse(Call<UserAddresses> call, Response<UserAddresses> response) {
                // As with the order list, any HTTP reply goes to the success method, so the
                // AddressResponse implementation has to check the status itself.
                addressResponse.bookingResponseSuccess(response);
            }

            @Override
            public void onFailure(Call<UserAddresses> call, Throwable t) {
                addressResponse.bookingResponseFailure(t);
            }
        });
    }

    /*
    Submit booking Product
     */
 public static void submitBookingList(RequestBody requestBody, final SubmitBookingResponse bookingResponse) {

        // Sends requestBody as it is; ApiInterface adds no Content-Type header for this request,
        // so the body's own media type is used.
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiInterface.submitBookingList(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    bookingResponse.onSuccessSubmitBooking(response);
                } else {
                    // HttpException keeps the Response, so the listener can read the status code
                    // through code() or the raw reply through response().
                    bookingResponse.onFailuerSubmitBooking(new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                bookingResponse.onFailuerSubmitBooking(t);
            }
        });
    }


    /*
    Submit Customer Place Order
     */

    public static void placeOrder(RequestBody requestBody, final SubmitBookingResponse bookingResponse) {

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // ApiInterface declares a Content-Type of application/json for this request, which
        // overrides the media type of requestBody.
        Call<ResponseBody> call = apiInterface.placeCustomerOder(requestBody);
        // call.request() builds the request without sending it, so its URL can be logged before
        // enqueue.
        Log.e("@@_@@","URL : "+call.request().url().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx status is reported as a failure.
                if (response.isSuccessful()) {
                    bookingResponse.onSuccessSubmitBooking(response);
                } else {
                    bookingResponse.onFailuerSubmitBooking(new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                bookingResponse.onFailuerSubmitBooking(t);
            }
        });
    }
}
