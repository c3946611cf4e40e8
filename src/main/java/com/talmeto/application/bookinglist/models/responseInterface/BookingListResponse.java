package com.talmeto.application.bookinglist.models.responseInterface;

import retrofit2.Response;

/**
 * Callback of a storefront list call (booking list, order list, addresses).
 */
public interface BookingListResponse<T> {

    void bookingResponseSuccess(Response<T> response);

    void bookingResponseFailure(Throwable t);
}
