/*
 * Holds only a constructor taking an id, a source type defaulting to review details, and a
 * feedback response; it stores no properties.
 */
package com.zomato.ui.android.observables.response

import com.zomato.ui.android.snippets.network.observable.ObservableSourceType
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse

class ReviewTranslationFeedbackObservable(
    id: Int, type:
    ObservableSourceType = ObservableSourceType.REVIEW_DETAILS,
    response: ReviewTranslationFeedbackResponse
)
