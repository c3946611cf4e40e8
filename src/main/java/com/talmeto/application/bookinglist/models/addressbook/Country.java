package com.talmeto.application.bookinglist.models.addressbook;

import com.talmeto.application.model.AllCountry;

/**
 * One country entry, of the country list or of a saved address, where selected marks the
 * address's own country. A missing selected reads as false.
 */
public class Country extends AllCountry {

    public boolean isSelected() {
        return Boolean.TRUE.equals(getSelected());
    }
}
