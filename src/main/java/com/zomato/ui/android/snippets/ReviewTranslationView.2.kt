package com.zomato.ui.android.snippets

/**
 * The view models hold this only through a WeakReference. Calls are silently dropped once it has
 * been collected.
 */
interface ReviewTranslationView {
    fun onViewModelBound(vm: ReviewTranslationViewModel?)
    fun onFeedbackButtonClick(feedbackId: Int, srcLang: String?, destLang: String?, provider: String?, translationCallback: ReviewTranslationCallbacks?)
    fun onRefresh()
    fun onTranslationLoaded()
    fun onTranslationAvailabilityChanged(isAvailable: Boolean)
}
