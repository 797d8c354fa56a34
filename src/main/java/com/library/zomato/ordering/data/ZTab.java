/*
 * Holds one placed order as Gson maps it from JSON: each field is filled from the key in its
 * SerializedName, and a missing key leaves the field null, false or 0. Nested objects such as the
 * order, restaurant, refund, scheduling, crystal and loyalty data keep their own types and are
 * reached through getters. Only the favorite flag has a setter, so it is the one value callers can
 * change after parsing. ZTab.Container is the wrapper that puts a tab under the "tab" key, and
 * ZTabsCollection holds lists of those containers.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.crystal.repository.CrystalData;
import com.library.zomato.ordering.data.loyalty.ZLoyaltyLedger;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.io.Serializable;

/** One placed order (a "tab"): what the order summary, order history and make-order answer show. */
public class ZTab implements Serializable {

    /**
     * id and currency are public and also have getters, so reading the field and calling the
     * getter give the same value.
     */
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("currency")
    @Expose
    public String currency;
    /**
     * No getter exists for this field, so callers read it directly as a public field.
     */
    @SerializedName("food_rank_info")
    @Expose
    public FoodRankInfo foodRankInfo;

    @SerializedName("order")
    @Expose
    private Order order;
    @SerializedName("restaurant")
    @Expose
    private RestaurantCompact restaurant;
    @SerializedName("refund_details")
    @Expose
    private RefundDetailsV2 refundDetails;
    /**
     * Null when the JSON has no scheduled_order key, so callers check it before reading its title
     * and subtitle.
     */
    @SerializedName("scheduled_order")
    @Expose
    private ScheduledOrder scheduledOrder;
    @SerializedName("crystal_data")
    @Expose
    private CrystalData crystalData;
    @SerializedName("loyalty_ledger")
    @Expose
    private ZLoyaltyLedger zLoyaltyLedger;
    @SerializedName("header_right_button")
    @Expose
    private ButtonData headerRightButton;
    @SerializedName("order_summary_string")
    @Expose
    private String orderSummaryString;
    @SerializedName("currency_suffix")
    @Expose
    private boolean currencySuffix;
    /**
     * The only field with a setter; a change made through setFavorite stays local to this object.
     */
    @SerializedName("is_favorite")
    @Expose
    private boolean favorite;
    /**
     * status and paymentStatus are kept as raw integers, and an absent key gives 0, the same as a
     * sent 0.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("payment_status")
    @Expose
    private int paymentStatus;
    @SerializedName("current_status")
    @Expose
    private String currentStatus;
    @SerializedName("call_masking_enabled")
    @Expose
    private boolean callMaskingEnabled;
    @SerializedName("show_reorder_button")
    @Expose
    private boolean showReorderButton;
    @SerializedName("is_plan_purchased")
    @Expose
    private boolean planPurchased;
    @SerializedName("payment_refund_string")
    @Expose
    private String paymentRefundString;
    @SerializedName("payment_refund_sub_string")
    @Expose
    private String paymentRefundSubString;
    /**
     * An absent key leaves 0.0, which cannot be told apart from a sent rating of 0.
     */
    @SerializedName("your_delivery_rating")
    @Expose
    private double yourDeliveryRating;
    @SerializedName("delivery_text")
    @Expose
    private String deliveryText;
    @SerializedName("created_timestamp_str")
    @Expose
    private String createdTimestampStr;
    @SerializedName("user_phone")
    @Expose
    private String userPhone;
    @SerializedName("delivery_address_string")
    @Expose
    private String deliveryAddressString;

    public String getId() { return id; }
    public String getCurrency() { return currency; }
    public Order getOrder() { return order; }
    public RestaurantCompact getRestaurant() { return restaurant; }
    public RefundDetailsV2 getRefundDetails() { return refundDetails; }
    public ScheduledOrder getScheduledOrder() { return scheduledOrder; }
    public CrystalData getCrystalData() { return crystalData; }
    /**
     * Gson fills fields, not getters, so this getter's name has no effect on the loyalty_ledger
     * key.
     */
    public ZLoyaltyLedger getzLoyaltyLedger() { return zLoyaltyLedger; }
    public ButtonData getHeaderRightButton() { return headerRightButton; }
    public String getOrderSummaryString() { return orderSummaryString; }
    public boolean isCurrencySuffix() { return currencySuffix; }
    public boolean isFavorite() { return favorite; }
    public void setFavorite(boolean favorite) { this.favorite = favorite; }
    public int getStatus() { return status; }
    public int getPaymentStatus() { return paymentStatus; }
    public String getCurrentStatus() { return currentStatus; }
    public boolean getCallMaskingEnabled() { return callMaskingEnabled; }
    public boolean isShowReorderButton() { return showReorderButton; }
    public boolean isPlanPurchased() { return planPurchased; }
    public String getPaymentRefundString() { return paymentRefundString; }
    public String getPaymentRefundSubString() { return paymentRefundSubString; }
    public double getYourDeliveryRating() { return yourDeliveryRating; }
    public String getDeliveryText() { return deliveryText; }
    public String getCreatedTimestampStr() { return createdTimestampStr; }
    public String getUserPhone() { return userPhone; }
    public String getDeliveryAddressString() { return deliveryAddressString; }

    /** When the order is scheduled: its title and subtitle row. */
    public static class ScheduledOrder implements Serializable {
        @SerializedName("title")
        @Expose
        private TextData titleData;
        @SerializedName("subtitle")
        @Expose
        private TextData subtitleData;

        public TextData getTitleData() { return titleData; }
        public TextData getSubtitleData() { return subtitleData; }
    }

    /**
     * ScheduledOrder and Container implement Serializable too, so they can be written out along
     * with a ZTab.
     */
    public static class Container implements Serializable {
        /**
         * Read from the "tab" key; getZtab returns null when that key is missing, so each entry
         * taken from ZTabsCollection's lists needs a null check.
         */
        @SerializedName("tab")
        @Expose
        private ZTab ztab;

        public ZTab getZtab() { return ztab; }
    }
}
