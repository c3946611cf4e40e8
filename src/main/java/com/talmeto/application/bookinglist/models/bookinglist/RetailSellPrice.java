package com.talmeto.application.bookinglist.models.bookinglist;

/**
 * An amount of a booking, as text under "value"; the same object as an order's amounts. The
 * other amount classes of this package extend it.
 */
public class RetailSellPrice extends com.talmeto.application.bookinglist.models.orderdata.RetailSellPrice {
}
