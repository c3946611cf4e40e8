package com.talmeto.application.bookinglist.models.orderdata;

/**
 * The shipping address of an order; the same fields as the billing one.
 */
public class ShippingAddress extends BillingAddress {
}
