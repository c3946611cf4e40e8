package com.talmeto.application.bookinglist.models.responseInterface;

import com.talmeto.application.bookinglist.models.addressbook.UserAddresses;

/**
 * Callback of the "address" call: a list callback for the saved addresses.
 */
public interface AddressResponse extends BookingListResponse<UserAddresses> {
}
