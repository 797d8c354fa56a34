/*
 * Gson model for one category section of reviews: its name, category id, total count, empty-state
 * message and the reviews themselves, which are stored in containers and unwrapped by getReviews.
 */
package com.zomato.ui.android.snippets.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReviewSection implements Serializable {
    /**
     * The reviews list has no setter, unlike the other fields, so it is filled only from JSON.
     */
    @Expose
    @SerializedName("reviews_array")
    private List<Review.Container> reviews;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("category_id")
    private String categoryId;

    /**
     * Because this is a primitive int, it stays 0 when the JSON has no total_count.
     */
    @Expose
    @SerializedName("total_count")
    private int totalCount;

    @Expose
    @SerializedName("empty_state_message")
    private String emptyStateMessage;

    public String getCategoryId() {
        return categoryId;
    }

    public String getEmptyStateMessage() {
        return emptyStateMessage;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds a new list on each call and returns it empty when the array is null or empty.
     * Otherwise each container adds its review, in order.
     */
    public ArrayList<Review> getReviews() {
        ArrayList<Review> reviews = new ArrayList<Review>(1);
        if (!ListUtils.isNullOrEmpty(this.reviews)) {
            for (Review.Container review : this.reviews) {
                reviews.add(review.getReview());
            }
        }
        return reviews;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setEmptyStateMessage(String emptyStateMessage) {
        this.emptyStateMessage = emptyStateMessage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
