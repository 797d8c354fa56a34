/*
 * Handles a rating chosen in FeedbackRateView for the chat window: a rating with no follow-up
 * questions is tracked and submitted straight away as a SubmitCSAT through the view model's
 * repository, while one with questions opens FeedbackActivity for a result so the user can answer
 * them. The conversation id comes from the view model's init data in both paths.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.chatcorekit.network.response.Feedback
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.views.FeedbackRateView

/**
 * A delegate which lets the window fragment know about the selection of a user from the
 * [FeedbackRateView].
 *
 * @property fragment the calling fragment
 * @property feedback is holding feedback data to be supplied to the [FeedbackActivity]
 */
class FeedbackRatingListener(
        private val fragment: ChatMainWindowFragment,
        private val feedback: Feedback
) : FeedbackRateView.RatingSelectionListener {

    override fun onRatingSelected(ratingData: FeedbackRatingViewData) {
        // Nothing happens when the fragment has no context, for example when it is not attached.
        fragment.context?.let { context ->
            when (ratingData.questions.isNullOrEmpty()) {
                true -> {
                    // The tracked event carries the rating name and the URL of the selected data.
                    ChatEventTracker.TRACKER.trackNamedEvent(
                            "CLICKED_RATING_SUBMIT",
                            hashMapOf(
                                    "var1" to ratingData.ratingName,
                                    "var3" to ratingData.selectedData.url
                            )
                    )
                    // Without a view model the event is still tracked but no feedback is
                    // submitted.
                    fragment.viewModel?.let { viewModel ->
                        viewModel.repository.submitFeedback(
                                SubmitCSAT(
                                        viewModel.initData?.conversationId,
                                        null,
                                        ratingData.id,
                                        ratingData.feedbackRatingId,
                                        null
                                )
                        )
                    }
                }
                else -> {
                    // The result arrives in the fragment's onActivityResult under request code
                    // 699; the conversation id passed here may be null.
                    fragment.startActivityForResult(
                            FeedbackActivity.createIntent(
                                    context,
                                    feedback,
                                    ratingData,
                                    fragment.viewModel?.initData?.conversationId,
                                    null
                            ),
                            699
                    )
                }
            }
        }
    }
}
