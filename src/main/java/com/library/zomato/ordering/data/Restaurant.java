package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.io.Serializable;

/**
 * A restaurant as ordering screens get it with a menu: the common restaurant data plus whether
 * and how it takes orders right now (delivery, pickup, dine-in kitchen), its minimum-order offer
 * and the menu's delivery info.
 */
public class Restaurant extends RestaurantCompact implements Serializable {

    /**
     * The restaurant's hygiene rating, which the menu-viewed tracking sends. No JSON key for it is in the
     * project, so Gson leaves it unset.
     */
    public transient HygieneRatings hygieneRatings;

    public static class HygieneRatings implements Serializable {
        public String rating;
    }

    @SerializedName("delivery_info")
    @Expose
    private ZMenuInfo deliveryInfo;
    @SerializedName("pure_veg_config")
    @Expose
    private PureVegConfig pureVegConfig;
    @SerializedName("foot_note")
    @Expose
    private String footNote;
    @SerializedName("cost_for_one")
    @Expose
    private double costForOne;
    @SerializedName("cost_display")
    @Expose
    private String costDisplay;
    @SerializedName("open_timing_string")
    @Expose
    private String openTimingString;
    @SerializedName("has_online_payment")
    @Expose
    private boolean hasOnlinePayment;
    @SerializedName("offer")
    @Expose
    private Offer offer;

    public ZMenuInfo getDeliveryInfo() { return deliveryInfo; }
    public void setDeliveryInfo(ZMenuInfo value) { this.deliveryInfo = value; }
    public PureVegConfig getPureVegConfig() { return pureVegConfig; }
    public String getFootNote() { return footNote; }
    public double getCostForOne() { return costForOne; }
    public String getCostDisplay() { return costDisplay; }
    public String getOpenTimingString() { return openTimingString; }
    public boolean isHasOnlinePayment() { return hasOnlinePayment; }
    public Offer getOffer() { return offer; }


    /** The restaurant-wide offer; only its minimum order amount is read. */
    public static class Offer implements Serializable {
        @SerializedName("min_order_amount")
        @Expose
        private double minOrderAmount;

        public double getMinOrderAmount() { return minOrderAmount; }
    }
}
