/*
 * Gson-mapped, Serializable bank offer whose five strings default to empty, so a missing key reads
 * as an empty string rather than null. Equality is by value over all five fields.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankOffers implements Serializable {
    @Expose
    @SerializedName("type")
    public String bankType = "";

    @Expose
    @SerializedName("discount_detail")
    public String discountDetail = "";

    @Expose
    @SerializedName("more_info_title")
    public String moreTitle = "";

    @Expose
    @SerializedName("more_info")
    public String moreBody = "";

    @Expose
    @SerializedName("logo_image")
    public String logoImage = "";

    public String getBankType() {
        return bankType;
    }

    public String getDiscountDetail() {
        return discountDetail;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getMoreBody() {
        return moreBody;
    }

    public String getMoreTitle() {
        return moreTitle;
    }

    /**
     * Calls equals on this object's fields, so they must be non-null; a null field on the other
     * object just makes the result false. Example: two offers that differ only in logoImage are
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (o instanceof BankOffers) {
            equals = bankType.equals(((BankOffers) o).bankType)
                    && logoImage.equals(((BankOffers) o).logoImage)
                    && discountDetail.equals(((BankOffers) o).discountDetail)
                    && moreTitle.equals(((BankOffers) o).moreTitle)
                    && moreBody.equals(((BankOffers) o).moreBody);
        }
        return equals;
    }
}
