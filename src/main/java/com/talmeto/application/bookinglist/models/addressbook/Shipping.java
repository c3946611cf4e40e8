package com.talmeto.application.bookinglist.models.addressbook;

/**
 * A saved shipping address; the same fields as the billing one.
 */
public class Shipping extends Billing {
}
