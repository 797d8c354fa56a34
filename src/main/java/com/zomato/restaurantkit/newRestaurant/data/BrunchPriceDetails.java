/*
 * Gson-mapped, Serializable brunch price with a details text, a price string and a taxes flag,
 * plus a Container that unwraps it from the price_detail key.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BrunchPriceDetails implements Serializable {

    /**
     * Fixed so that Java serialization stays compatible when the fields change.
     */
    private static final long serialVersionUID = -487502562728497047L;

    @Expose
    @SerializedName("details")
    public String details = "";

    @Expose
    @SerializedName("price")
    public String price;
    /**
     * Read as an int from taxes_extra_flag; a missing key leaves 0.
     */
    @Expose
    @SerializedName("taxes_extra_flag")
    public int tax;

    public String getDetails() {
        return details;
    }

    public String getPrice() {
        return price;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public static class Container implements Serializable {

        /**
         * Null when the price_detail key is absent.
         */
        @Expose
        @SerializedName("price_detail")
        public BrunchPriceDetails priceDetails;

        public BrunchPriceDetails getPriceDetails() {
            return priceDetails;
        }

        public void setBrunchPriceDetails(BrunchPriceDetails priceDetails) {
            this.priceDetails = priceDetails;
        }
    }
}
