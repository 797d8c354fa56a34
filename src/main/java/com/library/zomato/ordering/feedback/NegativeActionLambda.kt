/*
 * Runs the alert's Cancel choice. It posts 0 under ViewResources on EventBus, dismisses through
 * the page view model, then tracks discard_tapped with the page rating.
 */
package com.library.zomato.ordering.feedback

import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.crystal.data.ViewResources

internal class NegativeActionLambda(private val fragment: FeedbackFragment) : () -> Unit {
    override fun invoke() {
        EventBus.post(
            EventMessage(
                ViewResources,
                0
            )
        )
        fragment.viewModel?.onDismiss()
        fragment.viewModel?.trackReviewEvent(fragment.initModel?.rating, "discard_tapped")
    }
}
