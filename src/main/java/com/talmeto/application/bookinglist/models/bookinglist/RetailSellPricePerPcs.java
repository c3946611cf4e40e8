/*
 * Only a distinct type; the amount stays under RetailSellPrice's value.
 */
package com.talmeto.application.bookinglist.models.bookinglist;

public class RetailSellPricePerPcs extends RetailSellPrice {
}
