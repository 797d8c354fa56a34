package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.KeyValue;
import com.zomato.zdatakit.userModals.UserRating;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Object to store data for ads which contain restaurants.
 */
public class ZAdsObject implements Serializable {
    //Type of entity in the Ad
    public static final String TYPE_RESTAURANT = "restaurant";

    /**
     * Integer id; a missing key leaves it at 0, as with the other int fields in this class.
     */
    @SerializedName("banner_id")
    @Expose
    public int bannerId;

    @SerializedName("banner_name")
    @Expose
    public String bannerName;

    @SerializedName("creative_id")
    @Expose
    public int creativeId;

    @SerializedName("entity_id")
    @Expose
    public String entityId;

    @SerializedName("ad_zone_id")
    @Expose
    public int adZoneId;

    @SerializedName("banner_type")
    @Expose
    public String bannerType;

    @SerializedName("ad_category")
    @Expose
    public int adCategory;

    @SerializedName("campaign_id")
    @Expose
    public int campaignId;

    /**
     * Kept as text rather than a boolean, and "false" is used when the key is missing from the
     * JSON.
     */
    @SerializedName("is_wishlisted")
    @Expose
    public String isWishlisted = "false";

    @SerializedName("latitude")
    @Expose
    public String latitude;

    @SerializedName("longitude")
    @Expose
    public String longitude;

    @SerializedName("image_path")
    @Expose
    public String imageUrl;

    @SerializedName("location_text")
    @Expose
    public String location;

    @SerializedName("highlight_text")
    @Expose
    public String highlightText;

    @SerializedName("heading_text")
    @Expose
    public String heading;

    @SerializedName("description_text")
    @Expose
    public String description;

    @SerializedName("position")
    @Expose
    public int position;

    /**
     * Integer flag; getIsAd() reads only the value 1 as an ad.
     */
    @SerializedName("is_ad")
    @Expose
    public int isAd;

    @SerializedName("entity_type")
    @Expose
    public String entityType;

    @SerializedName("search_param")
    @Expose
    public String searchParam;

    @SerializedName("rating")
    @Expose
    public UserRating rating;

    @SerializedName("url_path")
    @Expose
    public String urlPath;

    @SerializedName("tracking_data")
    @Expose
    private ArrayList<KeyValue> trackingData;

    @SerializedName("is_see_all")
    @Expose
    private boolean isSeeAll;

    @SerializedName("deeplink")
    @Expose
    private String deeplink;

    @SerializedName("slot_id")
    @Expose
    public int slotId;

    @SerializedName("salt_promo_text")
    @Expose
    private String saltPromoText;

    /**
     * See all flag
     *
     * @return see all flag
     */
    public boolean isSeeAll() {
        return isSeeAll;
    }

    /**
     * To get the id of banner.
     *
     * @return {@link int} id of the banner
     */
    public int getBannerId() {
        return bannerId;
    }

    /**
     * To  check whether this object contains an ad or not.
     *
     * @return {@link boolean}
     */
    public boolean getIsAd() {
        boolean isAdBool = false;

        // Only exactly 1 is true, so 0, a missing key, 2 or -1 all give false.
        if (isAd == 1) {
            isAdBool = true;
        }

        return isAdBool;
    }

    /**
     * To get the entity type.
     *
     * @return {@link String} type of the entity.
     */
    public String getEntityType() {
        return entityType;
    }

    /**
     * To get the ID of entity.
     *
     * @return {@link String} ID of entity
     */
    public String getEntityId() {
        return entityId;
    }

    /**
     * To set the wishlisted flag.
     *
     * @param isWishlisted {@link boolean}
     */
    public void setWishlisted(boolean isWishlisted) {
        // String.valueOf writes "true" or "false", which is what isWishlisted() compares against,
        // so a value set here always reads back the same.
        this.isWishlisted = String.valueOf(isWishlisted);
    }

    /**
     * Gets the rating.
     *
     * @return {@link UserRating}
     */
    public UserRating getRating() {
        return rating;
    }

    /**
     * To get the search param string
     *
     * @return {@link String}
     */
    public String getSearchParam() {
        return searchParam;
    }

    /**
     * Gets the latitude.
     *
     * @return {@link String}
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     * Gets the Longitude
     *
     * @return {@link String}
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     * To check if it is wishlisted or not.
     *
     * @return {@link boolean} true if it is wishlisted,false otherwise.
     */
    public boolean isWishlisted() {
        boolean isBookmarkedBool = false;

        // Only the exact lowercase "true" counts; "TRUE", "1" or "yes" from the server read as not
        // wishlisted.
        if (isWishlisted.equals("true")) {
            isBookmarkedBool = true;
        }

        return isBookmarkedBool;
    }

    /**
     * Get the url path
     *
     * @return {@link String}
     */
    public String getUrlPath() {
        return urlPath;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDescriptionText() {
        return description;
    }

    public int getSlotId() {
        return slotId;
    }

    public String getHighlightText() {
        return highlightText;
    }

    /**
     * Returns the held list itself, not a copy, so changes made by the caller show up in this
     * object. It is null when the key was absent.
     */
    public ArrayList<KeyValue> getTrackingData() {
        return trackingData;
    }

    public String getHeadingText() {
        return heading;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocality() {
        return location;
    }

    public String getSaltPromoText() {
        return saltPromoText;
    }
}
