/*
 * Package-private holder for five "force_hide_" flags from the payload, each read through its own
 * getter.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class SearchUiInfo implements Serializable{
    /**
     * All the flags are Boolean objects, so an absent key leaves null rather than false and the
     * getters can return null; callers must handle null before unboxing.
     */
    @Expose
    @SerializedName("force_hide_gold")
    private Boolean forceHideGold;

    @Expose
    @SerializedName("force_hide_events")
    private Boolean forceHideEvents;

    @Expose
    @SerializedName("force_hide_booking")
    private Boolean forceHideBooking;

    @Expose
    @SerializedName("force_hide_o2")
    private Boolean forceHideO2;

    @Expose
    @SerializedName("force_hide_card_offers")
    private Boolean forceHideCardOffers;

    public Boolean getForceHideBooking() {
        return forceHideBooking;
    }

    public Boolean getForceHideCardOffers() {
        return forceHideCardOffers;
    }

    public Boolean getForceHideEvents() {
        return forceHideEvents;
    }

    public Boolean getForceHideGold() {
        return forceHideGold;
    }

    public Boolean getForceHideO2() {
        return forceHideO2;
    }

    public SearchUiInfo() {}
}
