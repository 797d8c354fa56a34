/*
 * Gson-mapped, Serializable description of an action button: texts, colours, an image URL, a
 * deeplink and tracking names, each read from the JSON key named on it. The fields have no
 * initializers, so any key absent from the payload leaves null. Deeplink, subtext and image URL
 * have only getters, so they keep what the payload supplied. The title, subtitle, colour, action
 * and button fields can also be overwritten by setters.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionButton implements Serializable {
    /**
     * Stored as the raw string from the payload; nothing here checks it against a fixed set of
     * actions.
     */
    @Expose
    @SerializedName("action_type")
    private String actionType;

    @Expose
    @SerializedName("button_text")
    private String buttonText;

    @Expose
    @SerializedName("button_type")
    private String buttonType;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("subtitle_color")
    private String subtitleColor;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Colour values stay unparsed strings; turning them into colours is left to the caller.
     */
    @Expose
    @SerializedName("title_color")
    private String titleColor;

    @Expose
    @SerializedName("button_deeplink")
    private String buttonDeeplink;

    @Expose
    @SerializedName("tracking_tap_name")
    private String trackingTapName;

    @Expose
    @SerializedName("tracking_impression_name")
    private String trackingImpressionName;

    @Expose
    @SerializedName("button_subtext")
    private String buttonSubtext;

    /**
     * Keeps the snake-case JSON name as the Java field, matching its getter getImage_url.
     */
    @Expose
    @SerializedName("image_url")
    private String image_url;

    public String getActionType() {
        return actionType;
    }

    public String getButtonDeeplink() {
        return buttonDeeplink;
    }

    public String getButtonSubtext() {
        return buttonSubtext;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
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

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonType() {
        return buttonType;
    }
}
