/*
 * Holds the review text that ReviewTextWatcher writes on each edit, its text data, and a tag limit
 * starting at MAX_TAGS (5).
 */
package com.zomato.library.mediakit.reviews.writereview.viewmodel

import com.zomato.library.mediakit.reviews.writereview.data.ReviewTextData
import com.zomato.library.mediakit.reviews.writereview.view.TextInputInteraction
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class WriteReviewViewModel(val viewInteraction: TextInputInteraction) : ViewModel() {

    companion object {
        const val MAX_TAGS = 5
    }

    var reviewText: String? = null
    var reviewTextData: ReviewTextData? = null
    var maxTags = MAX_TAGS
}
