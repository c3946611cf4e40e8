/*
 * Reads the same value and cc_value pair as RetailSellPrice; nothing added.
 */
package com.talmeto.application.bookinglist.models.orderdata;

public class CodCharge extends RetailSellPrice {
}
