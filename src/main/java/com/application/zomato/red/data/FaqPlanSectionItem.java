/*
 * One FAQ entry with title, subtitle, banner image and tags read by Gson, plus an expanded flag
 * and a position index. The flag and index are mutable through setters, so the item also carries
 * display state that the JSON only seeds.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FaqPlanSectionItem implements Serializable {
    @Expose
    @SerializedName("banner_image")
    private String bannerImage;
    
    /**
     * Has no Gson annotations, so it is not meant to be read from JSON and stays 0 until setIndex
     * is called; Java serialization still includes it.
     */
    private int index;
    
    /**
     * Defaults to false when "is_expanded" is absent; setExpanded can flip it later.
     */
    @Expose
    @SerializedName("is_expanded")
    private boolean isExpanded;
    
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    
    /**
     * Null when the "tags" key is absent, not an empty list.
     */
    @Expose
    @SerializedName("tags")
    private List<String> tags;
    
    @Expose
    @SerializedName("title")
    private String title;
    
    public FaqPlanSectionItem() {
    }
    
    public String getBannerImage() {
        return this.bannerImage;
    }
    
    public int getIndex() {
        return this.index;
    }
    
    public String getSubtitle() {
        return this.subtitle;
    }
    
    public List<String> getTags() {
        return this.tags;
    }
    
    public String getTitle() {
        return this.title;
    }
    
    /**
     * Reads the isExpanded field; the accessor pair uses the names isExpanded and setExpanded.
     */
    public boolean isExpanded() {
        return this.isExpanded;
    }
    
    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }
    
    public void setExpanded(boolean expanded) {
        this.isExpanded = expanded;
    }
    
    public void setIndex(int index) {
        this.index = index;
    }
    
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
}
