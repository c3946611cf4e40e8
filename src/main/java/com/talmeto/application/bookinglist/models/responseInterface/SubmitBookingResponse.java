package com.talmeto.application.bookinglist.models.responseInterface;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Callback of the JSON-body calls (booking update, order placing); the body is read raw.
 */
public interface SubmitBookingResponse {

    void onSuccessSubmitBooking(Response<ResponseBody> response);

    void onFailuerSubmitBooking(Throwable t);
}
