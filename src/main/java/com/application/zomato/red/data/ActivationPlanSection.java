/*
 * A Sections subtype carrying the text, image, icon and placeholder for an activation block of a
 * plan page, filled by Gson from the listed JSON keys. The first four fields are public and also
 * have getters and setters. Keys absent from the JSON leave fields null.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Extends Sections, so it can be held wherever the plan page expects a Sections value.
 */
public class ActivationPlanSection extends Sections {
    @Expose
    @SerializedName("cta_icon")
    public String ctaIcon;
    
    @Expose
    @SerializedName("heading")
    public String heading;
    
    @Expose
    @SerializedName("image")
    public String image;
    
    /**
     * The JSON key is "placeholder" while the Java name is placeHolder.
     */
    @Expose
    @SerializedName("placeholder")
    public String placeHolder;
    
    /**
     * Private with a getter but no setter, so after deserialization only Gson reflection writes
     * it.
     */
    @Expose
    @SerializedName("subheading")
    private String subheading;
    
    public ActivationPlanSection() {
    }
    
    public String getCtaIcon() {
        return this.ctaIcon;
    }
    
    public String getHeading() {
        return this.heading;
    }
    
    public String getImage() {
        return this.image;
    }
    
    public String getPlaceHolder() {
        return this.placeHolder;
    }
    
    public String getSubheading() {
        return this.subheading;
    }
    
    public void setCtaIcon(String ctaIcon) {
        this.ctaIcon = ctaIcon;
    }
    
    public void setHeading(String heading) {
        this.heading = heading;
    }
    
    public void setImage(String image) {
        this.image = image;
    }
    
    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }
}
