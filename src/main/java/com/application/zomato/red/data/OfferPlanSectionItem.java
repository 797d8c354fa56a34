/*
 * Plain data holder for one entry of an offer section.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A single offer row with heading, subheading and image strings, each read by Gson from its
 * annotated key and left null if missing. All three have plain getters and setters, and
 * Serializable lets the row travel in a Bundle or Intent.
 */
public class OfferPlanSectionItem implements Serializable {
    @Expose
    @SerializedName("heading")
    private String heading;
    
    @Expose
    @SerializedName("image")
    private String image;
    
    @Expose
    @SerializedName("subheading")
    private String subheading;
    
    public OfferPlanSectionItem() {
    }
    
    public String getHeading() {
        return this.heading;
    }
    
    public String getImage() {
        return this.image;
    }
    
    public String getSubheading() {
        return this.subheading;
    }
    
    public void setHeading(String heading) {
        this.heading = heading;
    }
    
    public void setImage(String image) {
        this.image = image;
    }
    
    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }
}
