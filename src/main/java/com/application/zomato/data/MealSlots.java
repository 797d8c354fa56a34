/*
 * Describes one meal slot read by Gson: a label, start and end strings, a tabs flag and a filter
 * parameter, with Container mapping the "slot" key that wraps it. Every string starts empty, so
 * keys missing from the reply give "" rather than null.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;

import java.io.Serializable;

public class MealSlots implements Serializable {
    
    @Expose
    @SerializedName("label") public String label = "";
    @Expose
    @SerializedName("start") public String start = "";
    @Expose
    @SerializedName("end") public String end = "";
    @Expose
    @SerializedName("show_tabs") public int showTabs = 0;
    @Expose
    @SerializedName("filter_param") public String filterParam = "";

    public String getEnd() {
        return end;
    }

    public String getFilterParam() {
        return filterParam;
    }

    public String getLabel() {
        // The label is stored as received and turned from HTML into plain text on every read,
        // while setLabel stores its argument without conversion.
        return Strings.htmlToText(label);
    }
    
    public String getStart() {
        return start;
    }
    
    public boolean isShowTabs() {
        return showTabs == 1;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setFilterParam(String filterParam) {
        this.filterParam = filterParam;
    }
    
    public void setLabel(String label) {
        this.label = label;
    }
    
    public void setShowTabs(boolean showTabs) {
        // Stores true as 1 and false as 0, matching isShowTabs, which treats only 1 as true.
        this.showTabs = (showTabs == true) ? 1 : 0;
    }
    
    public void setStart(String start) {
        this.start = start;
    }

    public static class Container implements Serializable {
        @Expose
        @SerializedName("slot") public MealSlots mealSlot;

        public MealSlots getMealSlot() {
            return mealSlot;
        }
    }

}
