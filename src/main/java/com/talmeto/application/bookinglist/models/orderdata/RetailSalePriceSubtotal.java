/*
 * Inherits both amount strings and getters; declares nothing of its own.
 */
package com.talmeto.application.bookinglist.models.orderdata;

public class RetailSalePriceSubtotal extends RetailSellPrice {
}
