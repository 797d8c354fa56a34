/*
 * Holds rating summary metadata: label texts for votes, reviews, ratings and spam reviews, plus a
 * streak heading with its list of RatingStreak points and a list of Histogram bars.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No parameter has a default, so Gson fills the fields without calling the constructor. Any key
 * absent from the JSON leaves its field null, including both ArrayLists, so callers must
 * null-check the lists before iterating.
 */
data class ResRatingMeta(
        @Expose
        @SerializedName("total_votes_text")
        val totalVotesText: String?,
        @Expose
        @SerializedName("review_count_text")
        val reviewCountText: String?,
        @Expose
        @SerializedName("rating_count_text")
        val ratingCountText: String?,
        @Expose
        @SerializedName("spam_reviews_text")
        val spamReviewText: String?,
        @Expose
        @SerializedName("rating_streak_heading")
        val ratingStreakHeading: String?,
        @Expose
        @SerializedName("rating_streak")
        val ratingStreakArray: ArrayList<RatingStreak>?,
        @Expose
        @SerializedName("histogram")
        val histogramArray: ArrayList<Histogram>?
):Serializable
