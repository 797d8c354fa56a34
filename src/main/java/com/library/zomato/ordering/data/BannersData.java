/*
 * Groups three banner lists read from JSON: offer banners under "offers_info", informative banners
 * under "informative" and top banners under "top_banners". A list whose key is missing stays null.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BannersData implements Serializable {

    @Expose
    @SerializedName("offers_info")
    private ArrayList<Banner> offerBanners;

    @Expose
    @SerializedName("informative")
    private ArrayList<Banner> banners;

    @Expose
    @SerializedName("top_banners")
    private ArrayList<TopBanner> topBanners;

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public ArrayList<Banner> getOfferBanners() {
        return offerBanners;
    }

    public ArrayList<TopBanner> getTopBanners() {
        return topBanners;
    }
}
