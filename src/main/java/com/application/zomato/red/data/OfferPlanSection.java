/*
 * A Sections subtype holding a heading, subheading and image plus a JSON "items" array of
 * OfferPlanSectionItem objects. Gson fills each field from its annotated key, and any missing key
 * leaves its field null.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferPlanSection extends Sections {
    @Expose
    @SerializedName("heading")
    private String heading;
    
    @Expose
    @SerializedName("image")
    private String image;
    
    /**
     * Null when "items" is absent, so callers must check before iterating.
     */
    @Expose
    @SerializedName("items")
    private List<OfferPlanSectionItem> items;
    
    /**
     * Has a getter but no setter, so only deserialization sets it.
     */
    @Expose
    @SerializedName("subheading")
    private String subheading;
    
    public OfferPlanSection() {
    }
    
    public String getHeading() {
        return this.heading;
    }
    
    public String getImage() {
        return this.image;
    }
    
    public List<OfferPlanSectionItem> getItems() {
        return this.items;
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
    
    public void setItems(List<OfferPlanSectionItem> items) {
        this.items = items;
    }
}
