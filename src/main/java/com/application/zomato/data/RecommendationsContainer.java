/*
 * Holds the home-screen recommendations response: the online-order promo text and filter
 * parameter, location id and type, wrapped recommendations, "red_data" and an app update prompt.
 * The location id and type go into Recommendation.getJumboPayload when a container is passed to
 * it. The promo getters turn null into an empty string. getRecommendations unwraps the list, while
 * getRecommendationsContainer returns the raw list.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.restaurantkit.newRestaurant.data.RedData;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class RecommendationsContainer implements Serializable {

    @Expose
    @SerializedName("o2_promotional_text")
    public String onlineOrderPromotionalText;

    @Expose
    @SerializedName("o2_promotional_filter_param")
    public String onlineOrderFilterParam;

    /**
     * getJumboPayload copies this value, along with locationType, into the tracking map.
     */
    @Expose
    @SerializedName("location_id")
    public String locationId;

    @Expose
    @SerializedName("location_type")
    public String locationType;

    @Expose
    @SerializedName("recommendations")
    public ArrayList<Recommendation.Container> recommendationsContainer;

    @Expose
    @SerializedName("red_data")
    public RedData redData;

    @Expose
    @SerializedName("app_update_prompt")
    public AppUpdateDetails appUpdateDetails;

    public AppUpdateDetails getAppUpdateDetails() {
        return appUpdateDetails;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationType() {
        return locationType;
    }

    /**
     * A missing parameter returns an empty string, so callers need no null check.
     */
    public String getOnlineOrderFilterParam() {

        if(onlineOrderFilterParam == null) {
            return "";
        }
        return onlineOrderFilterParam;
    }

    public String getOnlineOrderPromotionalText() {

        if(onlineOrderPromotionalText == null) {
            return "";
        }
        return onlineOrderPromotionalText;
    }

    /**
     * Unwraps in order, and a null list gives an empty result.
     */
    public ArrayList<Recommendation> getRecommendations() {
        ArrayList<Recommendation> recommendations = new ArrayList<>();

        if(recommendationsContainer != null) {
            for(Recommendation.Container container : recommendationsContainer) {
                recommendations.add(container.getRecommendation());
            }
        }

        return recommendations;
    }

    /**
     * Unlike getRecommendations, this returns the raw field, which is null when the JSON has no
     * recommendations.
     */
    public ArrayList<Recommendation.Container> getRecommendationsContainer() {
        return recommendationsContainer;
    }

    public RedData getRedHomeData() {
        return redData;
    }
}
