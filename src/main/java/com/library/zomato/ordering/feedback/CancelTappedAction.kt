/*
 * Tracks cancel_tapped with the page's rating and does nothing else.
 */
package com.library.zomato.ordering.feedback

internal class CancelTappedAction(private val fragment: FeedbackFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel?.trackReviewEvent(fragment.initModel?.rating, "cancel_tapped")
    }
}
