/*
 * Gson-mapped search filter with a title, key, icon, colour, image and sort order, plus a flag for
 * bank offers. Title and icon are converted by Strings.htmlToText when read, while the other
 * strings come back raw.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;

import java.io.Serializable;

public class SearchFilter implements Serializable {
    @Expose
    @SerializedName("title")
    public String title = "";

    @Expose
    @SerializedName("key")
    public String key = "";

    @Expose
    @SerializedName("icon")
    public String icon = "";

    @Expose
    @SerializedName("color")
    public String color = "";

    @Expose
    @SerializedName("image")
    public String imageUrl = "";

    /**
     * Defaults to 0 when the JSON omits it.
     */
    @Expose
    @SerializedName("order")
    public int order;

    /**
     * An int flag from JSON; isBankOffer treats only exactly 1 as true, and setBankOffer writes 1
     * or 0.
     */
    @Expose
    @SerializedName("bank_offer")
    public int bankOffer = 0;


    public String getColor() {
        return color;
    }

    /**
     * Converted on every read; setIcon stores the raw value, as setTitle does for the title.
     */
    public String getIcon() {
        return Strings.htmlToText(icon);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKey() {
        return key;
    }

    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return Strings.htmlToText(title);
    }

    public boolean isBankOffer() {
        return bankOffer == 1;
    }

    public void setBankOffer(boolean bankOffer) {
        this.bankOffer = bankOffer ? 1 : 0;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * JSON wrapper holding one filter under the "search_filter" key.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("search_filter")
        public SearchFilter searchfilter;

        public SearchFilter getSearchfilter() {
            return searchfilter;
        }
    }
}
