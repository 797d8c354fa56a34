/*
 * One banner entry: an image, a deeplink, tracking data, a button and a title and subtitle. The
 * button, title and subtitle are structured ButtonData and TextData objects rather than strings.
 * Gson fills every field from the annotated keys, and missing keys leave fields null.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if the ButtonData and TextData values it holds
 * are serializable too.
 */
public class BannerSectionItem implements Serializable {
    /**
     * Filled from the "button" key and readable through getButtonData, with no setter.
     */
    @Expose
    @SerializedName("button")
    private ButtonData buttonData;
    
    @Expose
    @SerializedName("deeplink")
    private String deeplink;
    
    @Expose
    @SerializedName("image")
    private String image;
    
    /**
     * Rich text objects rather than plain strings; subTitle and title have getters only.
     */
    @Expose
    @SerializedName("subtitle")
    private TextData subTitle;
    
    @Expose
    @SerializedName("title")
    private TextData title;
    
    @Expose
    @SerializedName("tracking_data")
    private String trackingData;
    
    public BannerSectionItem() {
    }
    
    public ButtonData getButtonData() {
        return this.buttonData;
    }
    
    public String getDeeplink() {
        return this.deeplink;
    }
    
    public String getImage() {
        return this.image;
    }
    
    public TextData getSubTitle() {
        return this.subTitle;
    }
    
    public TextData getTitle() {
        return this.title;
    }
    
    public String getTrackingData() {
        return this.trackingData;
    }
    
    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }
    
    public void setImage(String image) {
        this.image = image;
    }
    
    /**
     * Setters exist only for the three string fields; the structured fields change only through
     * deserialization.
     */
    public void setTrackingData(String trackingData) {
        this.trackingData = trackingData;
    }
}
