/*
 * Binds a story section of the plan page, a Sections subtype holding a heading, subheading, image
 * and a loosely typed items list from JSON.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StorySection extends Sections
{

    @Expose
    @SerializedName("heading")
    private String heading;
    /**
     * Typed as Object, so Gson's default handling turns each JSON object into a LinkedTreeMap,
     * arrays into lists and every number into a Double. Callers must cast or convert each entry.
     */
    @Expose
    @SerializedName("items")
    private List<Object> items;
    @SerializedName("subheading")
    @Expose
    public String subHeading;
    @Expose
    @SerializedName("image")
    private String image;

    public String getHeading() {
        return heading;
    }

    public String getImage() {
        return image;
    }

    public List<Object> getItems() {
        return items;
    }

    public String getSubHeading() {
        return subHeading;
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
