/*
 * A Sections subtype wrapping a JSON "items" array of BannerSectionItem objects; it adds no logic.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerSection extends Sections {
    @Expose
    @SerializedName("items")
    private List<BannerSectionItem> items;
    
    public BannerSection() {
    }
    
    /**
     * Returns null when the JSON has no "items" key, so callers must check before iterating.
     */
    public List<BannerSectionItem> getItems() {
        return this.items;
    }
    
    public void setItems(List<BannerSectionItem> items) {
        this.items = items;
    }
}
