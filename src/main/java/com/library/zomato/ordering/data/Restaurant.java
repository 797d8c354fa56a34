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

    @SerializedName("delivery_info")
    @Expose
    private ZMenuInfo deliveryInfo;
    @SerializedName("pure_veg_config")
    @Expose
    private PureVegConfig pureVegConfig;
    @SerializedName("foot_note")
    @Expose
    private String footNote;
    @SerializedName("country_id")
    @Expose
    private int countryID;
    @SerializedName("is_dine_kitchen_open_right_now")
    @Expose
    private boolean dineKitchenOpenRightNow;
    @SerializedName("is_delivering_now")
    @Expose
    private boolean deliveringRightNow;
    @SerializedName("has_pickup")
    @Expose
    private boolean hasPickup;
    @SerializedName("is_pickup_available")
    @Expose
    private boolean pickupAvailable;
    @SerializedName("cost_for_one")
    @Expose
    private double costForOne;
    @SerializedName("cost_display")
    @Expose
    private String costDisplay;
    @SerializedName("can_order")
    @Expose
    private boolean canOrder;
    @SerializedName("open_timing_string")
    @Expose
    private String openTimingString;
    @SerializedName("is_user_wishlist")
    @Expose
    private boolean userWishlist;
    @SerializedName("rating_editor_overall")
    @Expose
    private String ratingEditorOverall;
    @SerializedName("has_online_payment")
    @Expose
    private boolean hasOnlinePayment;
    @SerializedName("exclusive_zomato_text")
    @Expose
    private String exclusiveZomatoText;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("offer")
    @Expose
    private Offer offer;

    public ZMenuInfo getDeliveryInfo() { return deliveryInfo; }
    public void setDeliveryInfo(ZMenuInfo value) { this.deliveryInfo = value; }
    public PureVegConfig getPureVegConfig() { return pureVegConfig; }
    public String getFootNote() { return footNote; }
    public int getCountryID() { return countryID; }
    public boolean isDineKitchenOpenRightNow() { return dineKitchenOpenRightNow; }
    public boolean isDeliveringRightNow() { return deliveringRightNow; }
    public boolean getHasPickup() { return hasPickup; }
    public boolean isPickupAvailable() { return pickupAvailable; }
    public double getCostForOne() { return costForOne; }
    public String getCostDisplay() { return costDisplay; }
    public boolean canOrder() { return canOrder; }
    public String getOpenTimingString() { return openTimingString; }
    public boolean isUserWishlist() { return userWishlist; }
    public void setWishlistFlag(boolean value) { this.userWishlist = value; }
    public String getRatingEditorOverall() { return ratingEditorOverall; }
    public boolean isHasOnlinePayment() { return hasOnlinePayment; }
    public String getExclusiveZomatoText() { return exclusiveZomatoText; }
    public String getCity() { return city; }
    public Offer getOffer() { return offer; }


    /** The restaurant-wide offer; only its minimum order amount is read. */
    public static class Offer implements Serializable {
        @SerializedName("min_order_amount")
        @Expose
        private double minOrderAmount;

        public double getMinOrderAmount() { return minOrderAmount; }
    }
}
