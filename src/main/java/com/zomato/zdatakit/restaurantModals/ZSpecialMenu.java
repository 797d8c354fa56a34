/*
 * Models a merchant's special-menu post as Gson reads it: validity dates, flags, a share link,
 * text, and a list of menu pages that getMenuPages unwraps from their containers. The active and
 * valid flags stay plain integers that default to 1. validityString has no @SerializedName or
 * @Expose and is set and read only through its own accessors.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ZSpecialMenu extends MerchantPost{
    /**
     * Java serialization compares this number when it reads a stored instance back.
     */
    public static final long serialVersionUID = -5080081364839904584L;

    /**
     * Type string for posts of this kind.
     */
    public static final String POST_TYPE = "special_menu";

    @SerializedName("menu_set_id")
    @Expose
    public String menuSetId = "";

    @SerializedName("start_date")
    @Expose
    public String startDate = "";

    @SerializedName("end_date")
    @Expose
    public String endDate = "";

    /**
     * Defaults to 1, so isActive returns 1 when the JSON omits "is_active".
     */
    @SerializedName("is_active")
    @Expose
    public int isActive = 1;

    @SerializedName("date_added")
    @Expose
    public String dateAdded = "";

    @SerializedName("type")
    @Expose
    public String type = "";

    /**
     * Each page arrives wrapped in a RestaurantMenu.Container, and getMenuPages unwraps them.
     */
    @SerializedName("pages")
    @Expose
    public ArrayList<RestaurantMenu.Container> menuPagesContainers = new ArrayList<>();

    /**
     * Defaults to 1, so isValid returns 1 when the JSON omits "is_valid".
     */
    @SerializedName("is_valid")
    @Expose
    public int isValid = 1;

    /**
     * These two have no initializer, so they are null when absent, unlike the empty-string
     * defaults above.
     */
    @SerializedName("friendly_start_date")
    @Expose
    public String friendlyStartDate;

    @SerializedName("friendly_end_date")
    @Expose
    public String friendlyEndDate;

    @SerializedName("share_url")
    @Expose
    public String shareUrl = "";

    @SerializedName("text")
    @Expose
    public String text = "";

    @SerializedName("impressions")
    @Expose
    public String impressions = "";

    private String validityString = "";

    public String getMenuSetId() {
        return menuSetId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Returns the raw integer flag rather than a boolean, so callers must compare the value
     * themselves.
     */
    public int isActive() {
        return isActive;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getType() {
        return type;
    }

    /**
     * Builds a new list on each call by unwrapping each page container in stored order; an empty
     * pages array gives an empty list.
     */
    public ArrayList<RestaurantMenu> getMenuPages() {
        ArrayList<RestaurantMenu> restaurantMenus = new ArrayList<>();
        for(RestaurantMenu.Container container:menuPagesContainers){
            restaurantMenus.add(container.getRestaurantMenu());
        }
        return restaurantMenus;
    }

    /**
     * Like isActive, this returns the raw integer, which is 1 unless the JSON or setValid changes
     * it.
     */
    public int isValid() {
        return isValid;
    }

    public String getFriendlyStartDate() {
        return friendlyStartDate;
    }

    public String getFriendlyEndDate() {
        return friendlyEndDate;
    }

    public void setMenuSetId(String menuSetId) {
        this.menuSetId = menuSetId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setActive(int active) {
        isActive = active;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValid(int valid) {
        isValid = valid;
    }

    public void setFriendlyStartDate(String friendlyStartDate) {
        this.friendlyStartDate = friendlyStartDate;
    }

    public void setFriendlyEndDate(String friendlyEndDate) {
        this.friendlyEndDate = friendlyEndDate;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setValidityString(String value) {
        this.validityString = value;
    }

    public String getValidityString() {
        return validityString;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImpressions() {
        return impressions;
    }

    public void setImpressions(String impressions) {
        this.impressions = impressions;
    }
}
