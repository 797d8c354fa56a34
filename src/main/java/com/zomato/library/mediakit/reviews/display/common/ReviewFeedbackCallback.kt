/*
 * Reports the outcome of a translation feedback request to ReviewTranslationCallbacks, calling
 * onFeedbackSubmitted only when the response status is "success" and onFeedbackError otherwise.
 */
package com.zomato.library.mediakit.reviews.display.common

import com.zomato.library.mediakit.ResultCallback
import com.zomato.ui.android.snippets.ReviewTranslationCallbacks
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse

class ReviewFeedbackCallback (private val interaction: ReviewTranslationCallbacks) :
    ResultCallback<ReviewTranslationFeedbackResponse?> {

    override fun onSuccess(data: ReviewTranslationFeedbackResponse?) {
        // A null response also fails this check, because RetrofitCallbackAdapter delivers null for
        // canceled or unsuccessful calls. The comparison is case-sensitive.
        if (data?.status == "success") {
            interaction.onFeedbackSubmitted(data)
        } else {
            interaction.onFeedbackError()
        }
    }

    override fun onFailure(error: Throwable?) {
        interaction.onFeedbackError()
    }
}
