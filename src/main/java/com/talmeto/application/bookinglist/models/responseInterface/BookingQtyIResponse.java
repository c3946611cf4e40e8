/*
 * Success hands over the whole Retrofit Response, whose body is null when the HTTP status is not
 * successful.
 */
package com.talmeto.application.bookinglist.models.responseInterface;

import com.talmeto.application.model.BookingQtyResponse;

import retrofit2.Response;

/**
 * Callback of the "bookinglistglimpse" count call.
 */
public interface BookingQtyIResponse {

    void bookingQtySuccess(Response<BookingQtyResponse> response);

    void bookingQtyFailure(Throwable t);
}
