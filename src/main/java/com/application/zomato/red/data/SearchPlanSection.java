/*
 * Binds a search section of the plan page, a Sections subtype whose items Gson reads from JSON.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchPlanSection  extends Sections{

    @SerializedName("heading")
    @Expose
    private String heading;
    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Mirrors a JSON array of arrays. For example, [[a, b], [c]] yields an outer list of two inner
     * lists, holding two items and one item.
     */
    @SerializedName("items")
    @Expose
    private List<List<SearchPlanSectionItem>> items ;
    /**
     * Has a getter but no setter, so outside code never assigns it. It is set only when Gson
     * deserializes the section.
     */
    @SerializedName("subheading")
    @Expose
    private String subheading;

    public String getHeading() {
        return heading;
    }

    public String getImage() {
        return image;
    }

    public List<List<SearchPlanSectionItem>> getItems() {
        return items;
    }

    public String getSubheading() {
        return subheading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItems(List<List<SearchPlanSectionItem>> items) {
        this.items = items;
    }
}
