/*
 * A RetailSellPrice under another name: same keys, same getters, no additions.
 */
package com.talmeto.application.bookinglist.models.orderdata;

public class PayableAmount extends RetailSellPrice {
}
