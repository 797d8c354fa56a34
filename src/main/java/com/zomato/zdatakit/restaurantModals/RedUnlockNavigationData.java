/*
 * A read-only navigation entry that Gson reads from JSON: a title, a type string, an icon flag and
 * an image URL. It has getters only, so its values come from deserialization. hasIcon is a boxed
 * Boolean and stays null when the icon key is absent.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedUnlockNavigationData implements Serializable {

    @Expose
    @SerializedName("icon")
    private Boolean hasIcon;

    @Expose
    @SerializedName("image_url")
    private String iconUrl;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("type")
    private String type;

    public Boolean getHasIcon() {
        return hasIcon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
