/*
 * An empty subclass; RetailSellPrice supplies its value text.
 */
package com.talmeto.application.bookinglist.models.bookinglist;

public class UnitDiscountAmount extends RetailSellPrice {
}
