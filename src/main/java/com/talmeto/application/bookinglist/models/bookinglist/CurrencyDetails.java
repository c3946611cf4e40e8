package com.talmeto.application.bookinglist.models.bookinglist;

/**
 * The currency of the booking list reply; the same object as an order's currencyDetails.
 */
public class CurrencyDetails extends com.talmeto.application.bookinglist.models.orderdata.CurrencyDetails {
}
