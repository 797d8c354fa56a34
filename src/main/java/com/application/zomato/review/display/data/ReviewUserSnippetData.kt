package com.application.zomato.review.display.data

import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData
import com.zomato.zdatakit.restaurantModals.Review

/**
 * A null review hands a null user to UserSnippetData instead of failing.
 */
data class ReviewUserSnippetData(val review: Review?) : UserSnippetData(review?.user) {
    /**
     * The inherited isShowBottomSeparator flag under the name the review list sets; the setter's
     * JVM name differs only to keep clear of the inherited setShowBottomSeparator.
     */
    var showBottomSeparator: Boolean
        get() = isShowBottomSeparator
        @JvmName("setShowBottomSeparatorFlag")
        set(value) {
            isShowBottomSeparator = value
        }
}
