/*
 * Identical in shape to RetailSellPrice: value and cc_value, no extra fields.
 */
package com.talmeto.application.bookinglist.models.orderdata;

public class RetailSellPricePerPcs extends RetailSellPrice {
}
