package com.zomato.crystal.view

import com.zomato.crystal.view.snippets.viewholder.RatingInteraction

class RatingOptionSelectListener(val sheet: RiderRatingBottomSheet) : RatingInteraction {

    /**
     * The rating is stored as text with the post id, and a rating of 0 keeps submit disabled.
     */
    override fun onSelectionChanged(postId: String?, selectedRatings: ArrayList<Int>?, rating: Int) {

        // Store the selected rating together with the given id
        sheet.ratingFeedback = Pair(rating.toString(), postId)

        // Check whether the rating is non-zero
        val isEnabled = !(rating == 0)

        // Enable the Submit Button if rating is not 0
        sheet.bottomButton?.isEnabled = isEnabled
    }
}
