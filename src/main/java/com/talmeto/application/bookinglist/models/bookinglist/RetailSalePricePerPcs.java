/*
 * A RetailSellPrice with no fields of its own; value stays text.
 */
package com.talmeto.application.bookinglist.models.bookinglist;

public class RetailSalePricePerPcs extends RetailSellPrice {
}
