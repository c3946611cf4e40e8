/*
 * Same single value field as RetailSellPrice, read by Gson unchanged.
 */
package com.talmeto.application.bookinglist.models.bookinglist;

public class RetailSalePrice extends RetailSellPrice {
}
