/*
 * Copies the review text into WriteReviewViewModel after every edit, then tells the view
 * interaction to update; the before and during callbacks do nothing.
 */
package com.zomato.library.mediakit.reviews.writereview.viewmodel

import android.text.Editable
import android.text.TextWatcher

class ReviewTextWatcher(val viewModel: WriteReviewViewModel) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        viewModel.reviewText = s.toString()
        viewModel.viewInteraction.onUpdate()
    }
}
