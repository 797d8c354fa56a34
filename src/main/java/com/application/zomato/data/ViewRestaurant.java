/*
 * Extends Restaurant with the extra sections of a restaurant page read from JSON: status cards,
 * recommendation status, chef details, the user's recommendation, similar restaurants with their
 * title, an editorial review and a section ordering list. Most getters return the parsed field as
 * it is. Chef details arrive wrapped in ChefDetail.Container and are unwrapped when read.
 */
package com.application.zomato.data;

import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.ArrayList;
import java.util.List;

public class ViewRestaurant extends Restaurant {
    @Expose
    @SerializedName("status_cards")
    private ArrayList<StatusCard> statusCardsList;
    @Expose
    @SerializedName("recommendation_status")
    private RecommendationStatus recommendationStatus;
    @Expose
    @SerializedName("chef_details")
    private List<ChefDetail.Container> chefDetailsList;
    @Expose
    @SerializedName("user_recommendation")
    private UserRecommendation userRecommendation;
    @Expose
    @SerializedName("similar_restaurants")
    public ArrayList<RestaurantCompact> similarRestaurants;
    @Expose
    @SerializedName("similar_restaurants_title")
    public String similarRestaurantTitle;
    @Expose
    @SerializedName("editorial_review")
    private EditorialReview editorialReview;
    @Expose
    @SerializedName("section_ordering")
    private ArrayList<String> sectionOrdering;

    public RecommendationStatus getRecommendationStatus() {
        return this.recommendationStatus;
    }

    public ArrayList<StatusCard> getStatusCardsList() {
        return this.statusCardsList;
    }

    /**
     * Returns null, not an empty list, when the chef list is null or empty. Otherwise it returns a
     * new list sized to match, so two containers yield two ChefDetail entries in the same order.
     */
    public ArrayList<ChefDetail> getChefDetails() {
        if (ListUtils.isNullOrEmpty(this.chefDetailsList)) {
            return null;
        }
        ArrayList<ChefDetail> chefDetailsList = new ArrayList(this.chefDetailsList.size());
        for (ChefDetail.Container container : this.chefDetailsList) {
            chefDetailsList.add(container.getChefDetail());
        }
        return chefDetailsList;
    }

    /**
     * Follows the same null rule as getChefDetails; otherwise it reads the first container's
     * chefDetail field directly, without building a list.
     */
    public ChefDetail getFirstChefDetail() {
        if (ListUtils.isNullOrEmpty(this.chefDetailsList)) {
            return null;
        }
        return this.chefDetailsList.get(0).chefDetail;
    }

    public UserRecommendation getUserRecommendation() {
        return this.userRecommendation;
    }

    public void setUserRecommendation(UserRecommendation userRecommendation) {
        this.userRecommendation = userRecommendation;
    }

    /**
     * Returned as parsed, so it is null when the key is absent, and the list is shared with this
     * object, so edits to it change the stored ordering.
     */
    public ArrayList<String> getSectionOrdering() {
        return this.sectionOrdering;
    }

    public ArrayList<RestaurantCompact> getSimilarRestaurants() {
        return this.similarRestaurants;
    }

    public String getSimilarRestaurantTitle() {
        return this.similarRestaurantTitle;
    }

    public EditorialReview getEditorialReview() {
        return this.editorialReview;
    }
}
