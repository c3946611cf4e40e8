/*
 * Adds nothing to RetailSellPrice; Gson reads its value text identically.
 */
package com.talmeto.application.bookinglist.models.bookinglist;

public class Discount extends RetailSellPrice {
}
