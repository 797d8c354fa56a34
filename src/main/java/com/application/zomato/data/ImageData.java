/*
 * Carries a list of image strings, a background colour string and two flags, all read by Gson.
 * Only getters and setters surround the fields, and no check ties the flags to the list.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ImageData implements Serializable {
    
    /**
     * Starts null, so a reply without "images" leaves getImages returning null rather than an
     * empty list.
     */
    @Expose
    @SerializedName("images")
    private List<String> images = null;
    @Expose
    @SerializedName("bg_color")
    private String bgColor;
    @Expose
    @SerializedName("is_icon")
    private boolean isIcon;
    @Expose
    @SerializedName("is_brand")
    private boolean isBrand;
    
    public String getBgColor() {
        return bgColor;
    }

    public List<String> getImages() {
        return images;
    }

    public boolean getIsBrand() {
        return isBrand;
    }

    public boolean getIsIcon() {
        return isIcon;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIsBrand(Boolean isBrand) {
        this.isBrand = isBrand;
    }

    public void setIsIcon(Boolean isIcon) {
        this.isIcon = isIcon;
    }
}
