/*
 * Inherits RetailSellPrice unchanged: one amount held as text under value.
 */
package com.talmeto.application.bookinglist.models.bookinglist;

public class RetailSellPriceSubtotal extends RetailSellPrice {
}
