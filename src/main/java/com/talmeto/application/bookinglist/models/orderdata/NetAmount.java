/*
 * Inherits the value and cc_value strings and both getters unchanged.
 */
package com.talmeto.application.bookinglist.models.orderdata;

public class NetAmount extends RetailSellPrice {
}
