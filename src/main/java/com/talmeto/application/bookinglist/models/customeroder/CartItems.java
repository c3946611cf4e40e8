/*
 * Holds one cart entry for an order request. The accessors are named ProductId and ProductType but
 * read and write the fields id and list_type, which Gson uses as the JSON keys.
 */
package com.talmeto.application.bookinglist.models.customeroder;

public class CartItems {
    private int id;
    private String list_type;

    public int getProductId() {
        return id;
    }

    public void setProductId(int id) {
        this.id = id;
    }

    public String getProductType() {
        return list_type;
    }

    public void setProductType(String list_type) {
        this.list_type = list_type;
    }
}
