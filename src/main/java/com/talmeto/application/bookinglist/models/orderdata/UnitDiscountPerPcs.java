/*
 * Parses value and cc_value through the inherited fields; adds no members.
 */
package com.talmeto.application.bookinglist.models.orderdata;

public class UnitDiscountPerPcs extends RetailSellPrice {
}
