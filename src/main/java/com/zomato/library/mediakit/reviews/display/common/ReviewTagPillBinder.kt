/*
 * Static helpers for review snippets: one binds up to two tag pills plus a count pill into a
 * container, and three send network calls that delete a review, fetch its translation and submit
 * translation feedback. Each network helper builds a fresh Retrofit service, wraps its callback in
 * RetrofitCallbackAdapter and enqueues the call, so results arrive later through callbacks rather
 * than as return values. Deletion outcomes are broadcast through ReviewObservable, while
 * translation results go to the passed ReviewTranslationCallbacks.
 */
package com.zomato.library.mediakit.reviews.display.common

import android.view.View
import com.application.zomato.R
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.mediakit.ResultCallback
import com.zomato.library.mediakit.reviews.display.listener.ReviewTagListener
import com.zomato.library.mediakit.reviews.display.model.TagPill
import com.zomato.library.mediakit.reviews.display.network.RetrofitCallbackAdapter
import com.zomato.library.mediakit.reviews.display.network.ReviewDeleteCallback
import com.zomato.library.mediakit.reviews.display.network.ReviewServiceProvider
import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewTagViewModel
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.android.snippets.ReviewTranslationCallbacks
import com.zomato.ui.android.snippets.network.ReviewDeleteService
import com.zomato.ui.android.snippets.network.ReviewTranslationService
import com.zomato.ui.android.snippets.network.observable.EventObservable
import com.zomato.ui.android.snippets.network.observable.ObservableSourceType
import com.zomato.ui.android.snippets.network.observable.ReviewObservable
import com.zomato.ui.android.snippets.network.observable.SimpleEvent
import com.zomato.zdatakit.restaurantModals.ClickActionData
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ReviewTag
import com.zomato.zdatakit.userModals.ReviewDeleteResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse

class ReviewTagPillBinder {

    companion object {

        /**
         * Returns true for letters and digits as Char.isLetterOrDigit defines them, so non-ASCII
         * ones count too, and for spaces, hyphens and underscores. Any other character gives
         * false.
         */
        fun isSlugChar(c: Char): Boolean {
            return c.isLetterOrDigit() || c == ' ' || c == '-' || c == '_'
        }

        /**
         * Posts an event through EventObservable before the request is sent, then publishes the
         * outcome through ReviewObservable as a review id, a success flag and a source type.
         */
        fun deleteReview(reviewId: Int) {
            val callback2 = object : ResultCallback<ReviewDeleteResponse.Container?> {
                override fun onSuccess(response: ReviewDeleteResponse.Container?) {
                    // When the response or its review is null, no status is published at all. This
                    // includes the null body RetrofitCallbackAdapter passes for unsuccessful or
                    // canceled calls.
                    if (response?.response != null && response.response.review != null) {
                        val status = response.response.status
                        val message = response.response.message
                        val id = response.response.review.reviewId

                        // Both status and message must match, ignoring case. A "success" status
                        // with any other message still takes the FAILURE branch, but with the flag
                        // set to true.
                        if (status.equals("success", ignoreCase = true) &&
                            message.equals("Review deleted", ignoreCase = true)) {
                            // Uses the id taken from the response, whereas the other branches use
                            // the id that was requested.
                            ReviewObservable.getInstance().notifyStatus(
                                id,
                                status.equals("success", ignoreCase = true),
                                ObservableSourceType.REVIEW_DETAILS
                            )
                        } else {
                            ReviewObservable.getInstance().notifyStatus(
                                reviewId,
                                status.equals("success", ignoreCase = true),
                                ObservableSourceType.FAILURE
                            )
                        }
                    }
                }

                // Transport errors always publish false with FAILURE for the requested id.
                override fun onFailure(error: Throwable?) {
                    ReviewObservable.getInstance().notifyStatus(
                        reviewId,
                        false,
                        ObservableSourceType.FAILURE
                    )
                }
            }

            // The event is posted synchronously, before the request is enqueued, so observers hear
            // of the attempt before any result arrives.
            val event = SimpleEvent(102, reviewId, "", null)
            EventObservable.instance.postSimple(event)

            // Obtains the shared review service
            ReviewServiceProvider.getService()
            val reviewIdString = reviewId.toString()
            val deleteCallback = ReviewDeleteCallback(reviewId, callback2)
            RetrofitHelper.createRetrofitService(
                ReviewDeleteService::class.java, "Zomato"
            )
                .deleteReview("$reviewIdString?")
                .enqueue(RetrofitCallbackAdapter(deleteCallback))
        }

        /**
         * Forwards whatever body arrives to onTranslationReceived, including null for unsuccessful
         * responses. Only thrown errors reach onTranslationError.
         */
        fun loadTranslation(reviewId: String, interaction: ReviewTranslationCallbacks) {
            val callback = object : ResultCallback<ReviewTranslationResponse?> {
                override fun onSuccess(data: ReviewTranslationResponse?) {
                    interaction.onTranslationReceived(data)
                }

                override fun onFailure(error: Throwable?) {
                    interaction.onTranslationError()
                }
            }

            // Obtains the shared review service
            ReviewServiceProvider.getService()
            RetrofitHelper.createRetrofitService(
                ReviewTranslationService::class.java, "Zomato"
            )
                .getReviewTranslation(reviewId, NetworkUtils.getLocaleParams())
                .enqueue(RetrofitCallbackAdapter(callback))
        }

        /**
         * Sends the feedback with the content type fixed to "review" and the locale parameters
         * added. ReviewFeedbackCallback then chooses between submitted and error from the response
         * status.
         */
        fun submitTranslationFeedback(
            reviewId: String,
            like: Int,
            sourceLanguage: String,
            targetLanguage: String,
            provider: String,
            interaction: ReviewTranslationCallbacks
        ) {
            val callback = ReviewFeedbackCallback(interaction)
            // Obtains the shared review service
            ReviewServiceProvider.getService()
            RetrofitHelper.createRetrofitService(
                ReviewTranslationService::class.java, "Zomato"
            )
                .submitTranslationFeedback(reviewId,
                    "review",
                    sourceLanguage,
                    targetLanguage,
                    provider,
                    like,
                    NetworkUtils.getLocaleParams()
                )
                .enqueue(RetrofitCallbackAdapter(callback))
        }

        /**
         * Shows at most two tag pills, taken in the iteration order of the map's lists, plus a
         * "+n" pill when more tags exist. A null or empty map hides the container.
         */
        @JvmStatic
        fun bindTagPills(
            snippet: ReviewTextSnippetForList,
            review: Review?,
            listener: ReviewTagListener?
        ) {
            val reviewTagsMap = review?.reviewTags
            if (reviewTagsMap.isNullOrEmpty()) {
                snippet.reviewTagsContainer.visibility = View.GONE
                return
            }

            val tagsToShow = ArrayList<ReviewTag>()
            var totalTags = 0

            var tagsLimitCount = 0
            // Collects the first two tags across all lists: the inner break stops at the limit,
            // and the outer check stops scanning further lists. For lists [a, b, c] and [d],
            // tagsToShow is [a, b].
            for (list in reviewTagsMap.values) {
                for (tag in list) {
                    if (tagsLimitCount < 2) {
                        tagsToShow.add(tag)
                        tagsLimitCount++
                    } else {
                        break
                    }
                }
                if (tagsLimitCount >= 2) {
                    break
                }
            }

            // Counts every tag, whether shown or not. With the example above, totalTags is 4.
            for (list in reviewTagsMap.values) {
                totalTags += list.size
            }

            val viewModels = ArrayList<ReviewTagViewModel>()

            for (tag in tagsToShow) {
                // Only text, tagId and postKey are copied, so the pill carries no other field of
                // the source tag.
                val pill = TagPill().apply {
                    text = tag.text
                    tagId = tag.tagId
                    postKey = tag.postKey
                }
                viewModels.add(ReviewTagViewModel(pill, listener))
            }

            // With 4 tags the extra pill reads "+2". Its CUSTOM click action and its
            // ReviewTagListenerAdapter make a click call onTagSelected with the whole review
            // instead of a single tag.
            if (totalTags > 2) {
                val remaining = totalTags - 2
                val morePill = TagPill().apply {
                    clickAction = ClickActionData()
                    clickAction?.type = "CUSTOM"
                    text = "+$remaining"
                }
                viewModels.add(ReviewTagViewModel(morePill, ReviewTagListenerAdapter(listener, review)))
            }

            // The list can still be empty when the map has keys whose lists are all empty, and
            // then the container is hidden.
            if (viewModels.size > 0) {
                ViewBindingAdapters.bindChildViews(
                    snippet.reviewTagsContainer,
                    viewModels,
                    R.layout.review_tag_pill
                )
                snippet.reviewTagsContainer.visibility = View.VISIBLE
            } else {
                snippet.reviewTagsContainer.visibility = View.GONE
            }
        }
    }
}
