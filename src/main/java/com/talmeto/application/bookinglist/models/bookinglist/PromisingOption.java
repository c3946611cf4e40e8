package com.talmeto.application.bookinglist.models.bookinglist;

/**
 * One reservation choice on a booking; the same shape as a confirmation option.
 */
public class PromisingOption extends CustomerConfirmationOption {
}
