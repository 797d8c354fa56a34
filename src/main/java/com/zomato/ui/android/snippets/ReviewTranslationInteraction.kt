/*
 * Callback contract for a review translation UI. It covers feedback-button clicks (with review id,
 * button kind, language details and a result callback), a loaded translation view model,
 * dismissal, and showing a message identified by an integer.
 */
package com.zomato.ui.android.snippets

interface ReviewTranslationInteraction {
    fun onTranslationFeedbackButtonClick(
        reviewId: String?,
        buttonKind: Int,
        feedback: String?,
        selectedLanguage: String?,
        languageDetectionConfidence: String?,
        callback: ReviewTranslationCallbacks?
    )

    fun onTranslationLoaded(
        reviewId: String?,
        translationViewModel: TranslationDataViewModel?
    )

    fun onDismiss()
    fun showMessage(error: Int)
}
