/*
 * Declares nothing new; its value text comes from RetailSellPrice.
 */
package com.talmeto.application.bookinglist.models.bookinglist;

public class SubtotalDiscountAmount extends RetailSellPrice {
}
