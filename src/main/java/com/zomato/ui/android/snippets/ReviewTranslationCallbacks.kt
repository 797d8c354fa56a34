/*
 * Success and error callbacks for a translation fetch and for a feedback submit; both success
 * calls take a nullable response.
 */
package com.zomato.ui.android.snippets

import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse

interface ReviewTranslationCallbacks {
    fun onTranslationReceived(translation: ReviewTranslationResponse?)
    fun onTranslationError()
    fun onFeedbackSubmitted(response: ReviewTranslationFeedbackResponse?)
    fun onFeedbackError()
}
