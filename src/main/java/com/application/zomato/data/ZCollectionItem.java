/*
 * Models one entry of a collection as parsed by Gson: a restaurant, collection-level text, count
 * and flags, plus ad data used to build tracking payloads. Integer flags from the JSON (featured,
 * big_tile) are exposed as booleans, and their setters write them back as 1 or 0. The nested
 * Container matches JSON in which each item sits under "collection_item", and ZCollectionResponse
 * unwraps and rewraps these containers.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.KeyValue;
import com.application.zomato.brandreferral.repo.BrandReferralHelper;
import com.zomato.zdatakit.utils.AppIntentUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ZCollectionItem implements Serializable, Cloneable {

    /**
     * Starts as an empty Restaurant so getRestaurant is non-null by default, though setRestaurant
     * can still store null.
     */
    @SerializedName("restaurant")
    @Expose
    public Restaurant restaurant = new Restaurant();

    // Collection fields
    @SerializedName("entity_type")
    @Expose
    public String collectionEntityType = "";

    @SerializedName("review_str")
    @Expose
    public String collectionReviewString = "";

    @SerializedName("search_param")
    @Expose
    public String collectionSearchParam = "";

    @SerializedName("entity_ids")
    @Expose
    public String collectionIds = "";

    @SerializedName("count")
    @Expose
    public int collectionCount = 0;


    @SerializedName("featured")
    @Expose
    public int featured = 0;

    @SerializedName("big_tile")
    @Expose
    public int bigTile = 0;

    @SerializedName("featured_text")
    @Expose
    public String featuredText = "";

    @SerializedName("ads_meta_data")
    @Expose
    private ArrayList<KeyValue> adsMetaData;

    @SerializedName("banner_id")
    @Expose
    public int bannerId;

    @SerializedName("is_boosted_ad")
    @Expose
    private boolean isBoostedAd;

    /**
     * Unlike the other fields it has no Gson annotations and is changed only through
     * setTrackedForBoostedAd.
     */
    private boolean isTrackedForBoostedAd;

    public Restaurant getRestaurant() {
        return restaurant;
    }

    /**
     * Only the exact value 1 counts as featured; 0, 2 or any other number gives false.
     */
    public boolean isFeatured() {
        boolean isFeaturedBool = false;

        if (featured == 1) {
            isFeaturedBool = true;
        }

        return isFeaturedBool;
    }

    public boolean isBigTile() {
        boolean isBigTileBool = false;

        if (bigTile == 1) {
            isBigTileBool = true;
        }

        return isBigTileBool;
    }

    public String getFeaturedText() {
        return featuredText;
    }

    public String getCollectionEntityType() {
        return collectionEntityType;
    }

    public String getCollectionReviewString() {
        return collectionReviewString;
    }

    public String getCollectionSearchParam() {
        return collectionSearchParam;
    }

    public String getCollectionIds() {
        return collectionIds;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    /**
     * Reads the same featuredText field as getFeaturedText, and setCollectionFeaturedText and
     * setFeaturedText both write it.
     */
    public String getCollectionFeaturedText() {
        return featuredText;
    }

    public void setCollectionReviewString(String collectionReviewString) {
        this.collectionReviewString = collectionReviewString;
    }

    public void setCollectionFeaturedText(String featuredText) {
        this.featuredText = featuredText;
    }

    public void setCollectionSearchParam(String collectionSearchParam) {
        this.collectionSearchParam = collectionSearchParam;
    }

    public void setCollectionEntityType(String collectionEntityType) {
        this.collectionEntityType = collectionEntityType;
    }

    public void setCollectionIds(String collectionIds) {
        this.collectionIds = collectionIds;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public void setBigTile(boolean bigTileBool) {
        if (bigTileBool)
            bigTile = 1;
        else
            bigTile = 0;
    }

    public void setFeatured(boolean isFeatured) {
        if (isFeatured)
            featured = 1;
        else
            featured = 0;
    }

    public void setFeaturedText(String featuredText) {
        this.featuredText = featuredText;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return BrandReferralHelper.logCloneFailure(e);
        }
    }

    public ArrayList<KeyValue> getAdsMetaData() {
        return adsMetaData;
    }

    public boolean isBoostedAd() { return isBoostedAd; }

    public boolean isTrackedForBoostedAd() { return isTrackedForBoostedAd; }

    public void setTrackedForBoostedAd(boolean trackedForBoostedAd) { isTrackedForBoostedAd = trackedForBoostedAd; }

    /**
     * Passes the ads metadata list to AppIntentUtils.buildParamsMap together with the version
     * attribute and value; adsMetaData stays null when the JSON has no "ads_meta_data".
     */
    public Map<String, String> getJumboAdsMetaDataMap(String jumboVersionAttribute, String jumboVersion) {
        return AppIntentUtils.buildParamsMap(jumboVersionAttribute, jumboVersion, adsMetaData);
    }

    /**
     * Builds eight tracking entries in insertion order. For example, bannerId 0, position 3,
     * action "click", id 42 and isNew true give banner_id "", ad_position "3", display_page
     * "collection", action "click", collection_id "42", the rating, isNewAd "1" and version "2".
     */
    public Map<String, String> getJumboPayload(int id, int position, String action, boolean isNew) {
        Map<String, String> jumboPayload = new LinkedHashMap<>(8);
        jumboPayload.put("banner_id", bannerId == 0 ? "" : String.valueOf(bannerId));
        jumboPayload.put("ad_position", String.valueOf(position));
        jumboPayload.put("display_page", "collection");
        jumboPayload.put("action", action);
        jumboPayload.put("collection_id", String.valueOf(id));
        // Falls back to an empty string when the restaurant or its user rating is null, so a
        // missing rating does not throw.
        jumboPayload.put("rating", restaurant != null && restaurant.getUserRating() != null ? restaurant.getUserRating().getAggregateRating() : "");
        jumboPayload.put("isNewAd", isNew ? "1" : "0");
        jumboPayload.put("version", "2");
        return jumboPayload;
    }

    /**
     * Starts with a fresh ZCollectionItem, so getCollection is non-null until setCollection stores
     * something else.
     */
    public static class Container implements Serializable {
        @SerializedName("collection_item")
        @Expose
        public ZCollectionItem collectionItem = new ZCollectionItem();

        public ZCollectionItem getCollection() {
            return collectionItem;
        }

        public void setCollection(ZCollectionItem collectionObject) {
            this.collectionItem = collectionObject;
        }
    }

}
