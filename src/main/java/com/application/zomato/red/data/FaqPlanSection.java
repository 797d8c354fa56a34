/*
 * A BaseFaqPlanSection subtype holding the JSON "items" array as FaqPlanSectionItem objects, null
 * when the key is absent.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaqPlanSection extends BaseFaqPlanSection {
    @Expose
    @SerializedName("items")
    private List<FaqPlanSectionItem> items;
    
    public FaqPlanSection() {
    }
    
    public List<FaqPlanSectionItem> getItems() {
        return this.items;
    }
    
    public void setItems(List<FaqPlanSectionItem> items) {
        this.items = items;
    }
}
