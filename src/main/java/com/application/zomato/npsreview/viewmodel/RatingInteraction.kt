/*
 * Callback for a tapped rating option, carrying option and question ids.
 */
package com.application.zomato.npsreview.viewmodel

interface RatingInteraction {
    fun onRatingSelected(
        optionId: Int,
        questionId: Int,
    )
}
