package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A full review: the base review plus the experience it was written for and its tags, grouped by
 * tag type.
 */
public class Review extends BaseReview {

    @SerializedName("experience")
    @Expose
    private String experience;

    @SerializedName("review_tags")
    @Expose
    private HashMap<String, ArrayList<ReviewTag>> reviewTags;

    public String ratingId;

    public Review() {
    }

    /**
     * Shallow copy, as BaseReview(BaseReview): the tag map is shared with other.
     */
    public Review(Review other) {
        super(other);
        if (other == null) {
            return;
        }
        experience = other.experience;
        reviewTags = other.reviewTags;
        ratingId = other.ratingId;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public HashMap<String, ArrayList<ReviewTag>> getReviewTags() {
        return reviewTags;
    }

    public void setReviewTags(HashMap<String, ArrayList<ReviewTag>> reviewTags) {
        this.reviewTags = reviewTags;
    }

    /**
     * JSON wrapper of a review in lists: {"review": {...}}.
     */
    public static class Container implements Serializable {
        @SerializedName("review")
        @Expose
        private Review review;

        public Review getReview() {
            return review;
        }

        public void setReview(Review review) { this.review = review; }
    }
}
