/*
 * A Sections subtype with a heading, subheading, image and a color string for each text, filled by
 * Gson from the annotated keys. Heading, headingColor and image are public and settable.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HeadingPlanSection extends Sections {
    @Expose
    @SerializedName("heading")
    public String heading;
    
    /**
     * Held as a raw string; nothing here parses or checks it.
     */
    @Expose
    @SerializedName("heading_color")
    public String headingColor;
    
    @Expose
    @SerializedName("image")
    public String image;
    
    /**
     * This field and subheadingColor are private with getters only, so after deserialization Gson
     * is the only writer.
     */
    @Expose
    @SerializedName("subheading")
    private String subheading;
    
    @Expose
    @SerializedName("subheading_color")
    private String subheadingColor;
    
    public HeadingPlanSection() {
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
    
    public String getSubheading() {
        return this.subheading;
    }
    
    public String getSubheadingColor() {
        return this.subheadingColor;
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
}
