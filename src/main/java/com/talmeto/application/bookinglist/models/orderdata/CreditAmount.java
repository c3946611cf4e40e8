/*
 * Parses value and cc_value exactly like its parent; declares no own fields.
 */
package com.talmeto.application.bookinglist.models.orderdata;

public class CreditAmount extends RetailSellPrice {
}
