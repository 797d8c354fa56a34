/*
 * Binds a plan-page section that lists restaurants, as one subtype of Sections, with heading,
 * subheading and image text read from JSON by Gson.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RestaurantsPlanSection extends Sections
{

    @Expose
    @SerializedName("heading")
    public String heading;
    @Expose
    @SerializedName("subheading")
    public String subHeading;
    /**
     * Filled from the JSON key "restaurants" despite its name, and null when that key is absent.
     * The getter returns this same list, so changes made through it alter the section.
     */
    @Expose
    @SerializedName("restaurants")
    private ArrayList<DeeplinkRestaurantCompact> tilesData;
    @Expose
    @SerializedName("image")
    public String image;

    public String getHeading() {
        return heading;
    }

    public String getImage() {
        return image;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public ArrayList<DeeplinkRestaurantCompact> getTilesData() {
        return tilesData;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public void setTilesData(ArrayList<DeeplinkRestaurantCompact> tilesData) {
        this.tilesData = tilesData;
    }
}
