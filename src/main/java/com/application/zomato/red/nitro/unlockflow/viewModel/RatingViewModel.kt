/*
 * Read-only contract for a rating view: implementers expose these values and, being Observable,
 * report their changes to bindings.
 */
package com.application.zomato.red.nitro.unlockflow.viewModel

import androidx.databinding.Observable

interface RatingViewModel : Observable {
    val rating: Float
    val ratingTitle: String
    val ratingSubtitle: String
    val ratingDescription: String
    val ratingBackgroundUrl: String
    val ratingTitleTextColor: String
}
