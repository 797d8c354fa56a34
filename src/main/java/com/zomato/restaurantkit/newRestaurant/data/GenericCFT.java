/*
 * Carries a set of ZCFTObject items with an icon, a tooltip and extra text lines, filled either by
 * Gson from JSON or by the three-argument constructor.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GenericCFT implements Serializable {
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("cft_objects")
    private List<ZCFTObject> cftObjects = null;
    @Expose
    @SerializedName("tooltip_text")
    private String tooltipText;
    @Expose
    @SerializedName("extra_text")
    private List<String> extraTextList = null;

    /**
     * Sets every field except icon, which stays null for objects built here and only gets a value
     * through deserialization.
     */
    public GenericCFT(List<ZCFTObject> cftObjects, String tooltipText, List<String> extraTextList) {
        this.cftObjects = cftObjects;
        this.tooltipText = tooltipText;
        this.extraTextList = extraTextList;
    }

    public List<ZCFTObject> getCftObjects() {
        return cftObjects;
    }

    public String getIcon() {
        return icon;
    }

}
