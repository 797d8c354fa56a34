/*
 * Serializable settings for one feedback screen: which id to send and under which form key, which
 * paths load the page details and post the feedback, and whether a rating is shown and posted. The
 * companion factories build the two presets, one for cart feedback and one for visit rating. The
 * constructor, not the factories, is the only way to make any other combination.
 */
package com.application.zomato.red.nitro.goldRating

import java.io.Serializable

class GoldFeedbackConfig(
    val feedbackType: GoldFeedbackType,
    val feedbackId: Int = 0,
    val feedbackFieldKey: String = "",
    val getPageDetailsPath: String = "",
    val postFeedbackPath: String = "",
    val shouldPostRating: Boolean,
    var showReasonsInitially: Boolean,
    val showRatingView: Boolean
) : Serializable {

    /**
     * These form keys are the same for every config, whichever feedback type it holds.
     */
    val ratingFieldKey = "rating"
    val reasonFieldKey = "reason_id"
    val messageFieldKey = "message"
    /**
     * Starts at 0 and is not set by the constructor or by either factory, so callers set it after
     * creating the config.
     */
    var preFilledRating: Int = 0

    companion object {
        @JvmStatic
        fun getGoldSpecialsCartFeedbackConfig(cartId: Int): GoldFeedbackConfig{
            return GoldFeedbackConfig(
                feedbackType = GoldFeedbackType.GDP_CART_FEEDBACK,
                feedbackId = cartId,
                feedbackFieldKey = "res_id",
                getPageDetailsPath = "cashless/get_cart_feedback_details",
                postFeedbackPath = "cashless/post_cart_feedback.json",
                shouldPostRating = false,
                showReasonsInitially = true,
                showRatingView = false
                )
        }

        @JvmStatic
        fun getGoldVisitRatingConfig(visitId: Int): GoldFeedbackConfig{
            // A Java-visible static entry point that only delegates. createVisitRatingConfig is
            // not @JvmStatic, so Java code reaches that one through Companion.
            return createVisitRatingConfig(visitId)
        }

        fun createVisitRatingConfig(feedbackId: Int): GoldFeedbackConfig{
            return GoldFeedbackConfig(
                feedbackType = GoldFeedbackType.VISIT_RATING,
                feedbackId = feedbackId,
                feedbackFieldKey = "visit_id",
                getPageDetailsPath = "red/get_rating_details",
                postFeedbackPath = "red/post_visit_review.json",
                shouldPostRating = true,
                showReasonsInitially = false,
                showRatingView = true
            )
        }
    }

}
