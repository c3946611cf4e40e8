/*
 * Adds nothing to RetailSellPrice; parses value and cc_value the same way.
 */
package com.talmeto.application.bookinglist.models.orderdata;

public class RetailSalePrice extends RetailSellPrice {
}
