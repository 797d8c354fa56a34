/*
 * One user-added place as read by Gson. Through its CustomRecyclerViewData base it also serves as
 * a recycler item, so the activity can set its row type.
 */
package com.application.zomato.activities.addedplaces;

import com.application.zomato.data.Restaurant;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

import java.io.Serializable;

public class AddedPlace extends CustomRecyclerViewData implements Serializable {

    @SerializedName("banner_text")
    @Expose
    private String bannerText;
    @SerializedName("status_text")
    @Expose
    private String statusText;
    @SerializedName("enabled")
    @Expose
    private int enabled;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    /**
     * Restaurant details may be absent. The view holder then leaves name, address and image unset,
     * and a tap on the row opens nothing.
     */
    @SerializedName("res_details")
    @Expose
    private Restaurant restaurant;
    /**
     * Holds a colour without a leading hash. The view holder adds # before parsing, so ff0000
     * becomes #ff0000.
     */
    @SerializedName("color_code")
    @Expose
    private String colorCodeString;

    public String getBannerText() {
        return bannerText;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getEnabled() {
        return enabled;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public String getColorCodeString() {
        return colorCodeString;
    }
}
