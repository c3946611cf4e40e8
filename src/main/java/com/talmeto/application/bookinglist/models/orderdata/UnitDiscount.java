/*
 * Same keys as RetailSellPrice, but Total parses unit_discount as the parent type.
 */
package com.talmeto.application.bookinglist.models.orderdata;

public class UnitDiscount extends RetailSellPrice {
}
