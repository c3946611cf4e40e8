/*
 * Maps each shipping method to a fixed code string; toString returns that code, so printing or
 * concatenating a constant yields the code, not its name.
 */
package com.talmeto.application.bookinglist.utils;

public class ShippingUtils
{
    public enum ShippingCodes{
        BYROAD("SHPM0002"),
        BYAIR("SHPM0001"),
        BYTRANSAPORT("SHPM0003"),
        BYSEA("SHPM0004"),
        HAND_TO_HAND("SHPM0005");
        private String code;

        ShippingCodes(String code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return this.code;
        }
    }

}
