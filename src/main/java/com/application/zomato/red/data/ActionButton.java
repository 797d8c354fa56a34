/*
 * Holds a call-to-action button described by JSON: colors, icon, image, texts, a deeplink and
 * tracking data, each read by Gson from the snake_case key named in its annotation. Every field is
 * a plain String with a matching getter and setter, and nothing is validated or defaulted, so any
 * key missing from the JSON leaves its field null. Being Serializable, an instance can be carried
 * in a Bundle or Intent extra.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionButton implements Serializable {
    @Expose
    @SerializedName("background_color")
    private String backgroundColor;
    @Expose
    @SerializedName("cta_icon_color")
    private String ctaIconColor;
    @Expose
    @SerializedName("deeplink")
    private String deeplink;
    /**
     * The JSON key is "cta_icon" while the field and its accessors use the name icon.
     */
    @Expose
    @SerializedName("cta_icon")
    private String icon;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Kept as an opaque string; nothing here parses it.
     */
    @Expose
    @SerializedName("tracking_data")
    private String trackingData;
    
    /**
     * Getters return the stored value as is, including null when the key was absent.
     */
    public String getBackgroundColor() {
        return this.backgroundColor;
    }
    
    public String getCtaIconColor() {
        return this.ctaIconColor;
    }
    
    public String getDeeplink() {
        return this.deeplink;
    }
    
    public String getIcon() {
        return this.icon;
    }
    
    public String getImage() {
        return this.image;
    }
    
    public String getSubtitle() {
        return this.subtitle;
    }
    
    public String getTitle() {
        return this.title;
    }
    
    public String getTrackingData() {
        return this.trackingData;
    }
    
    /**
     * Setters overwrite without checks, so they can replace or clear values read from JSON.
     */
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
    
    public void setCtaIconColor(String ctaIconColor) {
        this.ctaIconColor = ctaIconColor;
    }
    
    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }
    
    public void setIcon(String icon) {
        this.icon = icon;
    }
    
    public void setImage(String image) {
        this.image = image;
    }
    
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setTrackingData(String trackingData) {
        this.trackingData = trackingData;
    }
}
