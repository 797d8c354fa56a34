/*
 * Holds a titled group of highlighted reviews as Gson parses it, with the reviews wrapped in
 * Review.Container objects and a total count. getReviews unwraps the containers for callers, while
 * setReviews replaces the wrapped list directly.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.Serializable;
import java.util.ArrayList;

public class HighlightedReviews implements Serializable {

    @Expose
    @SerializedName("title")
    public String title = "";
    @Expose
    @SerializedName("reviews")
    public ArrayList<Review.Container> reviews = new ArrayList<>();

    /**
     * Comes straight from "total_count" and is not computed from the size of reviews.
     */
    @Expose
    @SerializedName("total_count")
    public int totalCount;

    /**
     * Builds a fresh list on each call, skipping null containers and containers whose review is
     * null; a null or empty reviews list yields an empty list. Example: containers [A, null, one
     * wrapping null] give [A].
     */
    public ArrayList<Review> getReviews() {
        ArrayList<Review> reviewsList = new ArrayList<>();
        if (!ListUtils.isNullOrEmpty(reviews)) {
            for (Review.Container container : reviews) {
                if (container != null && container.getReview() != null) {
                    reviewsList.add(container.getReview());
                }
            }
        }

        return reviewsList;
    }

    public String getTitle() {
        return title;
    }

    public void setReviews(ArrayList<Review.Container> reviews) {
        this.reviews = reviews;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
