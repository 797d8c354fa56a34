/*
 * Gson model for one promo group: title, subtitle, an integer validity flag and its list of
 * Voucher entries, each read from the matching JSON key.
 */
package com.library.zomato.ordering.newpromos.repo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoData {

    /**
     * Kept as an int; a response without is_valid leaves it at 0.
     */
    @Expose
    @SerializedName("is_valid")
    private int isValid;

    @Expose
    @SerializedName("sub_title")
    private String subTitle;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Stays null, not empty, when the response has no vouchers key.
     */
    @Expose
    @SerializedName("vouchers")
    private List<Voucher> vouchers = null;

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<Voucher> vouchers) {
        this.vouchers = vouchers;
    }
}
