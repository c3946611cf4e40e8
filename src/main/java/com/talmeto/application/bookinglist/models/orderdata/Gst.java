/*
 * Same two amount strings as RetailSellPrice; Total still types gst as the parent.
 */
package com.talmeto.application.bookinglist.models.orderdata;

public class Gst extends RetailSellPrice {
}
