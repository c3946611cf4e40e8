package com.talmeto.application.model;

import com.talmeto.application.bookinglist.models.couriers.CourierOption;

/**
 * One courier of the shipping-rate answer: the same courier script and row as the checkout's
 * CourierOption.
 */
public class Result extends CourierOption {
}
