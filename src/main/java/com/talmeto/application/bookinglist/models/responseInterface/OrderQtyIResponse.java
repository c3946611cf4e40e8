/*
 * As with the booking count callback, success receives the whole Retrofit Response, whose body is
 * null for an unsuccessful status.
 */
package com.talmeto.application.bookinglist.models.responseInterface;

import com.talmeto.application.bookinglist.models.OrderQtyResponse;

import retrofit2.Response;

/**
 * Callback of the "orderlistglimpse" count call.
 */
public interface OrderQtyIResponse {

    void orderQtySuccess(Response<OrderQtyResponse> response);

    void orderQtyFailure(Throwable t);
}
