/*
 * Holds the translation and feedback state for one Review and serves as the
 * ReviewTranslationCallbacks target for network results. Translations are cached per device
 * language, so the translated review can be shown or hidden without refetching. Each setter
 * updates its own field, mirrors the flag onto the review when it is a TranslationReview, and
 * fires data-binding notifications. The view and the provider-image listener are held weakly, so
 * calls to them are skipped once they are collected. The usual order is: availability check, fetch
 * (onTranslationReceived or onTranslationError), then sendFeedback followed by onFeedbackSubmitted
 * or onFeedbackError.
 */
package com.zomato.ui.android.snippets

import android.text.TextUtils
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.snippets.network.observable.ReviewObservable
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.TranslationReview
import com.zomato.zdatakit.userModals.FeedbackButton
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse
import java.lang.ref.WeakReference
import java.util.Locale

class ReviewTranslationViewModel(vmInteraction: ProviderImageListener) : ViewModel(), ReviewTranslationCallbacks {
    var review: Review? = null
    var feedbackResponse: ReviewTranslationFeedbackResponse? = null
    var canTranslate = false
    var listener: WeakReference<ReviewTranslationView2>? = null
    val interaction = WeakReference(vmInteraction)
    var sendingFeedback = false
    var feedbackGiven = false
    var showTranslatedReview = false
    var showFeedbackButtons = false
    var translationAvailable = false
    var fetchingTranslation = false
    var showFeedbackResponse = false
    /**
     * Keyed by Locale language code, for example "en"; a new response for the same language
     * replaces the old one.
     */
    var translationsByLanguage = HashMap<String, ReviewTranslationResponse>()
    var toggleLabel: String = ""

    /**
     * Gives the cached translated review only while translated mode is on and the current language
     * has a response with a reviewObj; otherwise it gives the original review, which may be null.
     * If the locale changes after a fetch, the lookup misses and the original is returned.
     */
    fun getCurrentReview(): Review? {
        if (showTranslatedReview) {
            val translation = translationsByLanguage[deviceLanguage]
            if (translation != null && translation.reviewObj != null) {
                return translation.reviewObj
            }
        }
        return review
    }

    fun computeToggleLabel(): String {
        var title = if (getCurrentReview() != null) getCurrentReview()!!.showOrgTrans else ""
        if (title == null) {
            title = ""
        }
        // With the default blank or null label, translated mode gives the see_original string and
        // original mode gives see_translation.
        if (TextUtils.isEmpty(title)) {
            title =
                ResourceHelper.getString(if (showTranslatedReview) R.string.see_original else R.string.see_translation)
        }
        return title
    }

    /**
     * Read fresh on every access, so each lookup follows the current default locale.
     */
    val deviceLanguage: String
        get() = Locale.getDefault().language

    init {
        // Runs while review is null and translated mode is off, so the first label is always the
        // see_translation string.
        toggleLabel = computeToggleLabel()
    }

    override fun onTranslationError() {
        fetchingTranslation = false
        // generated data-binding property id
        notifyPropertyChanged(200)
        listener?.get()?.onRefresh()
    }

    public override fun onTranslationReceived(response: ReviewTranslationResponse?) {
        // The fetching flag is cleared before the null check, so a null response still ends the
        // loading state but leaves the mode and cache unchanged.
        fetchingTranslation = false
        notifyPropertyChanged(200)
        val lang: String = deviceLanguage
        if (response == null) return
        translationsByLanguage[lang] = response
        setShowTranslatedReview2(true)
        listener?.get()?.onTranslationLoaded()
        // Once feedback has been given, later fetches change neither the provider image nor the
        // feedback buttons.
        if (!feedbackGiven) {
            interaction.get()?.onProviderImageChanged(response.providedBy?.providerImageUrl)
            val translationResponse: ReviewTranslationResponse? =
                translationsByLanguage[deviceLanguage]
            // Buttons show only when the just-cached response carries non-empty feedback text.
            setShowFeedbackButtons2(!TextUtils.isEmpty(translationResponse?.feedback?.feedbackText))
        }
    }

    fun setShowTranslatedReview2(showTranslated: Boolean) {
        if (review is TranslationReview) {
            (review as TranslationReview).setShowTranslatedReview(showTranslated)
        }
        // The field must be set before the label is recomputed, because computeToggleLabel reads
        // it both directly and through getCurrentReview; notifyChange then refreshes every
        // binding, including toggleLabel.
        this.showTranslatedReview = showTranslated
        notifyPropertyChanged(613)
        toggleLabel = computeToggleLabel()
        notifyChange()
    }

    fun sendFeedback(button: FeedbackButton?) {
        setSendingFeedback2(true)
        val translation: ReviewTranslationResponse? =
            translationsByLanguage[deviceLanguage]
        val sourceLanguage: String = translation?.sourceLanguage ?: ""
        val provider: String = translation?.providedBy?.provider ?: ""
        // The view model passes itself as the callback target, so the view's result comes back
        // through onFeedbackSubmitted or onFeedbackError.
        listener?.get()?.onFeedbackButtonClick(
            button?.id ?: 0,
            sourceLanguage,
            deviceLanguage,
            provider,
            this
        )
    }

    fun setSendingFeedback2(sendingFeedback: Boolean) {
        // Unlike the other setters, this one fires no property-change notification.
        this.sendingFeedback = sendingFeedback
        if (review is TranslationReview) {
            (review as TranslationReview).setSendingFeedback(sendingFeedback)
        }
    }

    fun setShowFeedbackButtons2(showFeedbackButtons: Boolean) {
        this.showFeedbackButtons = showFeedbackButtons
        notifyPropertyChanged(582)
        notifyPropertyChanged(198)
        if (review is TranslationReview) {
            (review as TranslationReview).setShowFeedbackButtons(showFeedbackButtons)
        }
    }

    public override fun onFeedbackError() {
        setSendingFeedback2(false)
        listener?.get()?.onRefresh()
    }

    public override fun onFeedbackSubmitted(feedbackResponse: ReviewTranslationFeedbackResponse?) {
        this.feedbackResponse = feedbackResponse
        if (review is TranslationReview) {
            (review as TranslationReview).setReviewTranslationFeedbackResponse(feedbackResponse)
        }
        setSendingFeedback2(false)
        // Setting this blocks onTranslationReceived from showing feedback buttons again.
        feedbackGiven = true
        if (review is TranslationReview) {
            (review as TranslationReview).setFeedbackGiven(true)
        }
        // The buttons are swapped for the feedback response only if they were visible.
        if (showFeedbackButtons) {
            setShowFeedbackButtons2(false)
            setShowFeedbackResponse2(true)
            notifyPropertyChanged(197)
        }
        ReviewObservable.getInstance()
            .notifyTranslationFeedback(getCurrentReview(), feedbackResponse)
    }

    fun setShowFeedbackResponse2(showFeedbackResponse: Boolean) {
        this.showFeedbackResponse = showFeedbackResponse
        notifyPropertyChanged(583)
        if (review is TranslationReview) {
            (review as TranslationReview).setShowFeedbackResponse(showFeedbackResponse)
        }
    }

    fun updateTranslationAvailability() {
        val r = review
        // Example: canTranslate true, translation allowed, empty text but one tag gives true; a
        // null review or any false condition gives false.
        val available = canTranslate && r != null && r.isTranslationAllowed && (!TextUtils.isEmpty(r.reviewText) || !r.reviewTags.isNullOrEmpty())
        translationAvailable = available
        notifyPropertyChanged(621)
        listener?.get()?.onTranslationAvailabilityChanged(available)
    }
}
