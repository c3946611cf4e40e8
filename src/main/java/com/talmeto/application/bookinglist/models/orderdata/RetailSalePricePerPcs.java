/*
 * Same value and cc_value fields, inherited whole from RetailSellPrice.
 */
package com.talmeto.application.bookinglist.models.orderdata;

public class RetailSalePricePerPcs extends RetailSellPrice {
}
