/*
 * Describes a promotional cell as Gson parses it: tag, action text, subtitle, background and
 * creative type, plus ad metadata and a deeplink. Deprecated fields remain mapped to their keys,
 * and of these only thumbImage and title have accessors. A flag with no JSON annotations is read
 * and written through isTracked and setTracked.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.KeyValue;

import java.io.Serializable;
import java.util.ArrayList;

public class MagicCell implements Serializable {

    /**
     * White in hex, used as the starting value of tagTextColor and subtitleColor, so those keep a
     * colour when the payload omits their keys.
     */
    public static final String DEFAULT_TEXT_COLOR = "#FFFFFF";
    /**
     * Ad metadata arrives as KeyValue pairs under "ads_meta_data", and getAdsMetaDeta returns this
     * same list reference.
     */
    @Expose
    @SerializedName("ads_meta_data")
    private ArrayList<KeyValue> adsMetaDeta;
    @Expose
    @SerializedName("deeplink_url")
    private String deeplinkUrl;
    @Expose
    @SerializedName("tag_title")
    private String tagTitle;
    @Expose
    @SerializedName("tag_bg_color")
    private String tagBgColor;
    @Expose
    @SerializedName("tag_text_color")
    private String tagTextColor = DEFAULT_TEXT_COLOR;
    @Expose
    @SerializedName("action_text")
    private String actionText;
    @Expose
    @SerializedName("action_text_color")
    private String actionTextColor;
    @Expose
    @SerializedName("subtitle_color")
    private String subtitleColor = DEFAULT_TEXT_COLOR;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    /**
     * Starts as "text", which getCreativeType returns when the payload has no "creative_type" key.
     */
    @Expose
    @SerializedName("creative_type")
    private String creativeType = "text";
    @Expose
    @SerializedName("bg_image")
    private String bgImage;
    @Expose
    @SerializedName("bg_color")
    private String bgColor;

    /**
     * This and the following deprecated fields are still filled from their JSON keys, but apart
     * from thumbImage and title nothing in this class reads them.
     */
    @Deprecated
    @Expose
    @SerializedName("tracking_data")
    private TrackingData trackingData;
    @Deprecated
    @Expose
    @SerializedName("title")
    private String title;
    @Deprecated
    @Expose
    @SerializedName("title_color")
    private String titleColor;
    @Deprecated
    @Expose
    @SerializedName("bottom_image")
    private String bottomImage;
    @Deprecated
    @Expose
    @SerializedName("thumb_image")
    private String thumbImage;

    @Deprecated
    @Expose
    @SerializedName("thumb_image_right")
    private String rightThumbImage;

    @Deprecated
    @Expose
    @SerializedName("position")
    private Integer position;

    @Deprecated
    @Expose
    @SerializedName("alignment")
    private String alignment;

    @Deprecated
    @Expose
    @SerializedName("button_text")
    private String buttonText;

    private boolean isTracked = false;

    public String getActionText() {
        return actionText;
    }

    public String getActionTextColor() {
        return actionTextColor;
    }

    public ArrayList<KeyValue> getAdsMetaDeta() {
        return adsMetaDeta;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getTagBgColor() {
        return tagBgColor;
    }

    public String getTagTextColor() {
        return tagTextColor;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    @Deprecated
    public String getThumbImage() {
        return thumbImage;
    }

    @Deprecated
    public String getTitle() {
        return title;
    }

    public boolean isTracked() {
        return isTracked;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    /**
     * The setter parameters here are named differently from their fields (subText, subTextColor,
     * subSubText); each setter still writes the field its method name refers to.
     */
    public void setSubtitle(String subText) {
        this.subtitle = subText;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public void setTagTextColor(String subTextColor) {
        this.tagTextColor = subTextColor;
    }

    public void setTagTitle(String subSubText) {
        this.tagTitle = subSubText;
    }

    @Deprecated
    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public void setTracked(boolean tracked) {
        isTracked = tracked;
    }

}
