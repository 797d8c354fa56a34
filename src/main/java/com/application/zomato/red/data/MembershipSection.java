/*
 * A Sections subtype describing a membership header: title, heading and subheading texts each with
 * a color string, a background color and image, a profile image, a gold-image flag, and progress
 * data as an ImageTextSnippetDataType15. Gson fills every field from the annotated keys, and every
 * field is public as well as having accessors. Several Java names differ from their JSON keys, so
 * any change must keep the SerializedName values, not the field names, in step with the JSON.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15;

public class MembershipSection extends Sections {
    @Expose
    @SerializedName("background_color")
    public String backgroundColor;
    
    /**
     * The JSON key "image" fills bgImage, while getImage returns the "profile_image" value below.
     */
    @Expose
    @SerializedName("image")
    public String bgImage;
    
    /**
     * Reads the "progress_bar_data" key into a snippet data object; null when absent.
     */
    @Expose
    @SerializedName("progress_bar_data")
    public ImageTextSnippetDataType15 goldUnlocksData;
    
    @Expose
    @SerializedName("heading")
    public String heading;
    
    @Expose
    @SerializedName("heading_color")
    public String headingColor;
    
    /**
     * Filled from "profile_image", not "image".
     */
    @Expose
    @SerializedName("profile_image")
    public String image;
    
    /**
     * A JSON boolean that defaults to false when the key is missing.
     */
    @Expose
    @SerializedName("should_show_gold_image")
    public boolean shouldShowGoldImage;
    
    @Expose
    @SerializedName("subheading")
    public String subheading;
    
    @Expose
    @SerializedName("subheading_color")
    public String subheadingColor;
    
    @Expose
    @SerializedName("title")
    public String title;
    
    @Expose
    @SerializedName("title_color")
    public String titleColor;
    
    public MembershipSection() {
    }
    
    public String getBackgroundColor() {
        return this.backgroundColor;
    }
    
    /**
     * No setter exists for bgImage; it can still be assigned directly because the field is public.
     */
    public String getBgImage() {
        return this.bgImage;
    }
    
    public ImageTextSnippetDataType15 getGoldUnlocksData() {
        return this.goldUnlocksData;
    }
    
    public String getHeading() {
        return this.heading;
    }
    
    public String getHeadingColor() {
        return this.headingColor;
    }
    
    public String getImage() {
        return this.image;
    }
    
    /**
     * Both this and isShouldShowGoldImage return the same field, so either name reads the same
     * value.
     */
    public boolean getShouldShowGoldImage() {
        return this.shouldShowGoldImage;
    }
    
    public String getSubheading() {
        return this.subheading;
    }
    
    public String getSubheadingColor() {
        return this.subheadingColor;
    }
    
    public String getTitle() {
        return this.title;
    }
    
    public String getTitleColor() {
        return this.titleColor;
    }
    
    public boolean isShouldShowGoldImage() {
        return this.shouldShowGoldImage;
    }
    
    /**
     * Setters write the public fields they mirror with no checks, so direct assignment and setter
     * calls have the same effect.
     */
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
    
    public void setGoldUnlocksData(ImageTextSnippetDataType15 goldUnlocksData) {
        this.goldUnlocksData = goldUnlocksData;
    }
    
    public void setHeading(String heading) {
        this.heading = heading;
    }
    
    public void setHeadingColor(String headingColor) {
        this.headingColor = headingColor;
    }
    
    public void setImage(String image) {
        this.image = image;
    }
    
    public void setShouldShowGoldImage(boolean shouldShowGoldImage) {
        this.shouldShowGoldImage = shouldShowGoldImage;
    }
    
    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }
    
    public void setSubheadingColor(String subheadingColor) {
        this.subheadingColor = subheadingColor;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
