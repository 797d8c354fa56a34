package com.zomato.ui.atomiclib.snippets

import com.application.zomato.R

/**
 * State of a FeedbackRatingBar: the rating (0 = none yet), star size and spacing between stars
 * (dimen resources), and the colour (colour resource) of the outline stars while unrated.
 */
data class FeedbackRatingData(
    val rating: Int = FeedbackRatingBar.DEFAULT_RATING,
    val starSize: Int = R.dimen.size28,
    val spacing: Int = R.dimen.sushi_spacing_loose,
    val colorRes: Int = R.color.sushi_grey_400
)
