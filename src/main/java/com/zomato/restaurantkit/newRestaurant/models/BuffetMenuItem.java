/*
 * Serializable value for one buffet menu entry: a details text, a price held as a string, and
 * whether tax is extra. Details and price can change after construction, but the tax flag is
 * fixed.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import java.io.Serializable;

public class BuffetMenuItem implements Serializable{

    private String details;
    private String price;
    private boolean isTaxExtra;

    public BuffetMenuItem(String details, String price, boolean isTaxExtra) {
        this.details = details;
        this.price = price;
        this.isTaxExtra = isTaxExtra;
    }

    public String getDetails() {
        return details;
    }

    public String getPrice() {
        return price;
    }

    public boolean isTaxExtra() {
        return isTaxExtra;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
