/*
 * Gson wrapper that reads the JSON data array into a list of PromoData, left null when the key is
 * absent.
 */
package com.library.zomato.ordering.newpromos.repo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PromoDataContainer {

    @Expose
    @SerializedName("data")
    private List<PromoData> promoDataList = null;

    public final List<PromoData> getPromoDataList() {
        return this.promoDataList;
    }
}
