/*
 * A Sections subtype with a heading, image, subheading and an untyped JSON "items" array. Two
 * fields name the same "subheading" key, and only one of them takes part in deserialization.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PerksSection extends Sections {
    @Expose
    @SerializedName("heading")
    private String heading;
    
    @Expose
    @SerializedName("image")
    private String image;
    
    /**
     * Declared as List<Object>, so Gson fills it with generic values: JSON objects become maps and
     * numbers become Double.
     */
    @Expose
    @SerializedName("items")
    private List<Object> items;
    
    /**
     * This is the field that receives the "subheading" value; both getSubHeading and getSubheading
     * read it.
     */
    @Expose
    @SerializedName("subheading")
    public String subHeading;
    
    /**
     * transient makes Gson and Java serialization skip this field, so Gson does not reject the
     * class for having two fields under one JSON name; it is never written.
     */
    @Expose
    @SerializedName("subheading")
    private transient String subheading;
    
    public PerksSection() {
    }
    
    public String getHeading() {
        return this.heading;
    }
    
    public String getImage() {
        return this.image;
    }
    
    public List<Object> getItems() {
        return this.items;
    }
    
    public String getSubHeading() {
        return this.subHeading;
    }
    
    /**
     * Returns subHeading, not the transient subheading field.
     */
    public String getSubheading() {
        return this.subHeading;
    }
    
    public void setHeading(String heading) {
        this.heading = heading;
    }
    
    public void setImage(String image) {
        this.image = image;
    }
    
    public void setItems(List<Object> items) {
        this.items = items;
    }
    
    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }
}
