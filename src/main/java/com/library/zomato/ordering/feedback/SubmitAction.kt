/*
 * Submits through the page view model; the alert's OK button uses it.
 */
package com.library.zomato.ordering.feedback

internal class SubmitAction(private val fragment: FeedbackFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel?.onSubmit()
    }
}
