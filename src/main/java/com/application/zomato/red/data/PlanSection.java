/*
 * A Sections subtype with a heading, subheading, a JSON "items" array of PlanSectionItem objects
 * and an optional popup. Gson fills each from its annotated key. The heading and items can be set
 * in code, while the subheading and popup change only through deserialization.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlanSection extends Sections {
    @Expose
    @SerializedName("heading")
    private String heading;
    
    @Expose
    @SerializedName("items")
    private List<PlanSectionItem> items;
    
    /**
     * Null when the JSON has no "popup" key.
     */
    @Expose
    @SerializedName("popup")
    private PlanSectionPopup popup;
    
    /**
     * Getter only; no setter is declared.
     */
    @Expose
    @SerializedName("subheading")
    private String subheading;
    
    public PlanSection() {
    }
    
    public String getHeading() {
        return this.heading;
    }
    
    public List<PlanSectionItem> getItems() {
        return this.items;
    }
    
    public PlanSectionPopup getPopup() {
        return this.popup;
    }
    
    public String getSubheading() {
        return this.subheading;
    }
    
    public void setHeading(String heading) {
        this.heading = heading;
    }
    
    public void setItems(List<PlanSectionItem> items) {
        this.items = items;
    }
    
    /**
     * Static, so Gson can create it without an enclosing PlanSection instance.
     */
    public static final class PlanSectionPopup {
        /**
         * The fields declare no accessors, so their values are reachable through reflection such
         * as Gson's, or from PlanSection itself, which may read a nested class's private fields.
         */
        @Expose
        @SerializedName("title")
        private String title;
        
        @Expose
        @SerializedName("subtitle")
        private String subtitle;
        
        /**
         * The left and right button texts and colors are independent strings; nothing here
         * requires them to be present together.
         */
        @Expose
        @SerializedName("left_button_text")
        private String leftButtonText;
        
        @Expose
        @SerializedName("right_button_text")
        private String rightButtonText;
        
        @Expose
        @SerializedName("left_button_color")
        private String leftButtonColor;
        
        @Expose
        @SerializedName("right_button_color")
        private String rightButtonColor;
    }
}
