/*
 * Gson model for one action button payload: a layout format, images for bar and tile sizes, texts
 * with their colors, a deeplink, a timer and a tracking key. Fields map to snake_case JSON keys
 * through @SerializedName, and @Expose matters only when Gson is built to skip unexposed fields.
 * The accessors return fields unchanged, except that show_arrow is read as a boolean. Implementing
 * Serializable lets the object go through Java serialization.
 */
package com.application.zomato.nitro.home.actionButton.data;

import com.application.zomato.nitro.home.data.timer.TimerModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.ViewBuilderUtils;

public class ActionButtonAPIData implements Serializable {
    @Expose
    @SerializedName("action_button_format")
    private int actionButtonFormat;
    @Expose
    @SerializedName("bg_url")
    private String bgUrl;
    @Expose
    @SerializedName("deeplink_url")
    private String deeplinkUrl;
    @Expose
    @SerializedName("image_big_bar")
    private String imageBigBar;
    @Expose
    @SerializedName("image_half_tile")
    private String imageHalfTile;
    @Expose
    @SerializedName("image_quarter_tile")
    private String imageQuarterTile;
    @Expose
    @SerializedName("image_small_bar")
    private String imageSmallBar;
    /**
     * Kept as a raw int and returned as one, unlike showArrow.
     */
    @Expose
    @SerializedName("is_subscription_active")
    private int isSubscriptionActive;
    @Expose
    @SerializedName("link_text")
    private String linkText;
    @Expose
    @SerializedName("short_subtitle")
    private String shortSubtitle;
    /**
     * Int flag from the JSON; getShowArrow treats only 1 as true.
     */
    @Expose
    @SerializedName("show_arrow")
    private int showArrow;
    @Expose
    @SerializedName("special_message")
    private String specialMessage;
    /**
     * Colors here and in the other color fields are stored as strings and not parsed in this
     * class.
     */
    @Expose
    @SerializedName("special_message_color")
    private String specialMessageColor;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("subtitle_color")
    private String subtitleColor;
    /**
     * No setter exists for this field, so it is set only through deserialization.
     */
    @Expose
    @SerializedName("timer_data")
    private TimerModel timerData;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("title_text_color")
    private String titleTextColor;
    /**
     * Like timerData, this field has no setter.
     */
    @Expose
    @SerializedName("tracking_key")
    private String trackingKey;

    public int getActionButtonFormat() {
        return this.actionButtonFormat;
    }

    public String getBgUrl() {
        return this.bgUrl;
    }

    public String getDeeplinkUrl() {
        return this.deeplinkUrl;
    }

    public String getImageBigBar() {
        return this.imageBigBar;
    }

    public String getImageHalfTile() {
        return this.imageHalfTile;
    }

    public String getImageQuarterTile() {
        return this.imageQuarterTile;
    }

    public String getImageSmallBar() {
        return this.imageSmallBar;
    }

    public int getIsSubscriptionActive() {
        return this.isSubscriptionActive;
    }

    public String getLinkText() {
        return this.linkText;
    }

    public String getShortSubtitle() {
        return this.shortSubtitle;
    }

    public boolean getShowArrow() {
        // Exact match on 1, so 0, 2 or -1 all read as false.
        return this.showArrow == 1;
    }

    public String getSpecialMessage() {
        return this.specialMessage;
    }

    public String getSpecialMessageColor() {
        return this.specialMessageColor;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getSubtitleColor() {
        return this.subtitleColor;
    }

    public TimerModel getTimerData() {
        return this.timerData;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTitleTextColor() {
        return this.titleTextColor;
    }

    public String getTrackingKey() {
        return this.trackingKey;
    }

    public void setActionButtonFormat(int actionButtonFormat) {
        this.actionButtonFormat = actionButtonFormat;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public void setImageBigBar(String imageBigBar) {
        this.imageBigBar = imageBigBar;
    }

    public void setImageHalfTile(String imageHalfTile) {
        this.imageHalfTile = imageHalfTile;
    }

    public void setImageQuarterTile(String imageQuarterTile) {
        this.imageQuarterTile = imageQuarterTile;
    }

    public void setImageSmallBar(String imageSmallBar) {
        this.imageSmallBar = imageSmallBar;
    }

    public void setIsSubscriptionActive(int isSubscriptionActive) {
        this.isSubscriptionActive = isSubscriptionActive;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public void setShortSubtitle(String shortSubtitle) {
        this.shortSubtitle = shortSubtitle;
    }

    public void setShowArrow(int showArrow) {
        this.showArrow = showArrow;
    }

    public void setSpecialMessage(String specialMessage) {
        this.specialMessage = specialMessage;
    }

    public void setSpecialMessageColor(String specialMessageColor) {
        this.specialMessageColor = specialMessageColor;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleTextColor(String titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    @Override
    public String toString() {
        // Lists every field except timerData and trackingKey; the bgUrl and titleTextColor labels
        // have no space after the equals sign.
        StringBuilder sb = ViewBuilderUtils.newStringBuilder("ClassPojo [specialMessageColor = ");
        sb.append(this.specialMessageColor);
        sb.append(", isSubscriptionActive = ");
        sb.append(this.isSubscriptionActive);
        sb.append(", imageBigBar = ");
        sb.append(this.imageBigBar);
        sb.append(", linkText = ");
        sb.append(this.linkText);
        sb.append(", showArrow = ");
        sb.append(this.showArrow);
        sb.append(", imageQuarterTile = ");
        sb.append(this.imageQuarterTile);
        sb.append(", shortSubtitle = ");
        sb.append(this.shortSubtitle);
        sb.append(", title = ");
        sb.append(this.title);
        sb.append(", subtitleColor = ");
        sb.append(this.subtitleColor);
        sb.append(", imageHalfTile = ");
        sb.append(this.imageHalfTile);
        sb.append(", deeplinkUrl = ");
        sb.append(this.deeplinkUrl);
        sb.append(", subtitle = ");
        sb.append(this.subtitle);
        sb.append(", imageSmallBar = ");
        sb.append(this.imageSmallBar);
        sb.append(", specialMessage = ");
        sb.append(this.specialMessage);
        sb.append(", actionButtonFormat = ");
        sb.append(this.actionButtonFormat);
        sb.append(", bgUrl =");
        sb.append(this.bgUrl);
        sb.append(", titleTextColor =");
        // The helper is given titleTextColor and the closing bracket to finish the string.
        return ViewBuilderUtils.appendAndBuild(sb, this.titleTextColor, "]");
    }
}
