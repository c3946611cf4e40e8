/*
 * Carries only the inherited value and cc_value strings, nothing more.
 */
package com.talmeto.application.bookinglist.models.orderdata;

public class RetailSellPriceSubtotal extends RetailSellPrice {
}
