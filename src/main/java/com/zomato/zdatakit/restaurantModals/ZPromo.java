/*
 * Models a merchant's promotional offer as Gson reads it, with accessors that reshape some raw
 * fields. The text goes through Strings.htmlToText when read, integer flags are returned as
 * booleans, and the restaurant getter falls back from the single "restaurant" object to the first
 * entry of "restaurant_list". Container wraps one offer under the key "offer", and
 * RestaurantContainer holds a plain restaurant list.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;

import java.io.Serializable;
import java.util.ArrayList;

public class ZPromo extends MerchantPost{

    /**
     * Read from "offer_id" in the JSON; it stays 0 when that key is missing.
     */
    @SerializedName("offer_id")
    @Expose
    public int id = 0;

    @SerializedName("offer_text")
    @Expose
    public String text = "";

    @SerializedName("date_added")
    @Expose
    public String dateAdded = "";

    @SerializedName("start_date")
    @Expose
    public String startDate = "";

    @SerializedName("end_date")
    @Expose
    public String endDate = "";

    @SerializedName("added_by")
    @Expose
    public int addedById = 0;

    @SerializedName("is_active")
    @Expose
    public int isActive = 0;

    @SerializedName("status")
    @Expose
    public int status = 0;

    @SerializedName("type")
    @Expose
    public String type = "";

    @SerializedName("offer_type")
    @Expose
    public String offerType = "";

    /**
     * Unlike most string fields here, these two have no initializer, so they are null when the
     * JSON omits them.
     */
    @SerializedName("friendly_start_date")
    @Expose
    public String friendlyStartDate;

    @SerializedName("friendly_end_date")
    @Expose
    public String friendlyEndDate;

    @SerializedName("disclaimer")
    @Expose
    public String disclaimer = "";

    @SerializedName("sub_text")
    @Expose
    public String subText = "";

    /**
     * This field has no initializer, so it is 0 when absent and isUserSaved then returns false.
     */
    @SerializedName("is_user_saved")
    @Expose
    public int isUserSaved;

    @SerializedName("restaurant")
    @Expose
    public RestaurantCompact restaurant = new RestaurantCompact();

    /**
     * getRestaurant consults this list only when the single restaurant object is null or has no
     * positive id.
     */
    @SerializedName("restaurant_list")
    @Expose
    public ArrayList<RestaurantCompact.Container> restaurantContainer = new ArrayList<>();

    /**
     * These are type strings for posts: POST_TYPE for this class, and POST_TYPE_DISCOUNT for
     * discount posts.
     */
    public static final String POST_TYPE = "promo";

    public static final String POST_TYPE_DISCOUNT = "discount";

    public int getId() {
        return id;
    }

    /**
     * Returns the stored text passed through Strings.htmlToText, while setText stores its argument
     * unchanged, so this getter and the field can differ.
     */
    public String getText() {
        return Strings.htmlToText(text);
    }

    public int getAddedById() {
        return addedById;
    }

    /**
     * Chooses the restaurant in three steps: the "restaurant" object if its id is above 0;
     * otherwise the first "restaurant_list" entry if it has a restaurant with an id above 0;
     * otherwise the "restaurant" field as it stands, which may have id 0 or be null. For example,
     * a restaurant with id 0 and a first list entry with id 42 returns the list entry. Only index
     * 0 of the list is checked.
     */
    public RestaurantCompact getRestaurant() {
        if (restaurant != null && restaurant.getId() > 0) {
            return restaurant;
        }

        if (restaurantContainer != null && restaurantContainer.size() > 0 && restaurantContainer.get(0).getRestaurant() != null && restaurantContainer.get(0).getRestaurant().getId() > 0) {
            return restaurantContainer.get(0).getRestaurant();
        }
        return restaurant;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setAddedById(int addedById) {
        this.addedById = addedById;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public void setRestaurant(RestaurantCompact restaurant) {
        this.restaurant = restaurant;
    }

    public String getFriendlyStartDate() {
        return friendlyStartDate;
    }

    public void setFriendlyStartDate(String friendlyStartDate) {
        this.friendlyStartDate = friendlyStartDate;
    }

    public String getFriendlyEndDate() {
        return friendlyEndDate;
    }

    public void setFriendlyEndDate(String friendlyEndDate) {
        this.friendlyEndDate = friendlyEndDate;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    /**
     * Only 1 counts as active, and setActive writes either 1 or 0.
     */
    public boolean isActive() {
        return isActive == 1;
    }

    public void setActive(boolean active) {
        this.isActive = active? 1 : 0;
    }

    /**
     * Unlike isActive, any non-zero value counts here: a stored 2 makes this return true, while
     * isActive would return false for 2.
     */
    public boolean isUserSaved() {
        return isUserSaved != 0;
    }

    public void setUserSaved(boolean userSaved) {
        this.isUserSaved = userSaved ? 1 : 0;
    }

    public static class RestaurantContainer implements Serializable{
        public ArrayList<RestaurantCompact> resList = new ArrayList<>();

        /**
         * Returns a shallow copy, so changes to the list do not reach resList, though the
         * restaurant objects are shared; it returns null rather than an empty list when resList is
         * null.
         */
        public ArrayList<RestaurantCompact> getRestaurants() {
            if (resList != null) {
                ArrayList<RestaurantCompact> result = new ArrayList<>();
                for (RestaurantCompact res : resList) {
                    result.add(res);
                }
                return result;
            }
            return null;
        }
    }

    /**
     * Wraps one offer under the JSON key "offer".
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("offer")
        public ZPromo promo;

        public ZPromo getPromo() {
            return promo;
        }

        public void setPromo(ZPromo promo) {
            this.promo = promo;
        }
    }
}
