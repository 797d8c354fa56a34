/*
 * Models one home-screen recommendation or banner as mapped from JSON: display texts and images, a
 * deep link, a rating and ad identifiers. Its main logic builds the ad-tracking payload in
 * getJumboPayload. That payload combines this object's fields with the caller's position, action
 * and new-ad flag, and with the location from the enclosing RecommendationsContainer. isFeatured
 * turns the integer flag into a boolean. Container wraps the object under the "recommendation"
 * key.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.userModals.UserRating;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class Recommendation implements Serializable {
    /**
     * A value of 0 means no zone. The payload sends it as an empty string.
     */
    @Expose
    @SerializedName("ads_bzone")
    public int adsBZone = 0;

    @Expose
    @SerializedName("banner_id")
    public int bannerId = 0;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("subtitle")
    public String subTitle;

    @Expose
    @SerializedName("image_url")
    public String imageUrl;

    @Expose
    @SerializedName("image_logo_url")
    public String imageLogoUrl;

    @Expose
    @SerializedName("recommendation_id")
    public String recommendationId;

    @Expose
    @SerializedName("deeplink")
    public String deepLink;

    @Expose
    @SerializedName("rating")
    public UserRating rating;

    @Expose
    @SerializedName("subzone_name")
    public String subzoneName;

    @Expose
    @SerializedName("featured")
    public int featured = 0;

    /**
     * Read through shouldTrackBanner.
     */
    @Expose
    @SerializedName("track_flag")
    public boolean track_banner = false;

    @Expose
    @SerializedName("corner_label_background_color")
    public String cornerLabelBackgroundColor;

    @Expose
    @SerializedName("corner_label_text")
    public String cornerLabelText;

    public int getAdsBZone() {
        return adsBZone;
    }

    public String getCornerLabelBackgroundColor() {
        return cornerLabelBackgroundColor;
    }

    public String getCornerLabelText() {
        return cornerLabelText;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getImageLogoUrl() {
        return imageLogoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Builds a map that keeps insertion order and holds 12 keys. Zero ids become empty strings.
     * For example, bannerId 0, adsBZone 5 and adPosition 3 give banner_id "", bzone "5" and
     * ad_position "3". A null container gives empty location values, and a null rating gives an
     * empty rating.
     */
    public Map<String, String> getJumboPayload(int adPosition, String action, boolean newAd, RecommendationsContainer recommendationsContainer) {
        Map<String, String > payload = new LinkedHashMap<>(12);
        payload.put("banner_id", bannerId == 0 ? "" : String.valueOf(bannerId) );
        payload.put("bzone", adsBZone == 0 ? "" : String.valueOf(adsBZone));
        payload.put("ad_position",String.valueOf(adPosition));
        payload.put("action", action);
        payload.put("display_page", "home");
        payload.put("version", "2");
        payload.put("location_id",recommendationsContainer != null ? recommendationsContainer.getLocationId() : "");
        payload.put("location_type",recommendationsContainer != null ? recommendationsContainer.getLocationType() : "");
        payload.put("rating", rating != null ? rating.getAggregateRating() : "");
        // isNewAd follows newAd as "1" or "0"; the two slider values are always the fixed strings shown.
        payload.put("isNewAd", newAd ? "1" : "0");
        payload.put("slider_position", "1");
        payload.put("slider_sequence", "1");
        return payload;
    }

    public String getRecommendationId() {
        return recommendationId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubzoneName() {
        return subzoneName;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only the exact value 1 counts as featured. Any other value, such as 2, gives false.
     */
    public boolean isFeatured() {
        return featured == 1 ? true : false;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean shouldTrackBanner() {
        return track_banner;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("recommendation")
        public Recommendation recommendation;

        public Recommendation getRecommendation() {
            return recommendation;
        }
    }
}
