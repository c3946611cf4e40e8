/*
 * Shares RetailSellPrice's value text; nothing here changes parsing or display.
 */
package com.talmeto.application.bookinglist.models.bookinglist;

public class RetailSalePriceSubtotal extends RetailSellPrice {
}
