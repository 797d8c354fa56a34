/*
 * Holds the translation and feedback state for a TranslationData item and receives network results
 * as ReviewTranslationCallbacks. Every state change is mirrored onto translationData when it is
 * present, and the translation cache map is shared with it. Failures are reported as a try-again
 * message through the weakly held ReviewTranslationInteraction. The toggle label comes from the
 * item's own text fields. Feedback needs the item's id, and sendFeedback returns before contacting
 * the listener when there is none.
 */
package com.zomato.ui.android.snippets

import android.text.TextUtils
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.snippets.network.observable.ReviewObservable
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.TranslationData
import com.zomato.zdatakit.userModals.FeedbackButton
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Locale

class TranslationDataViewModel(vmInteraction: ProviderImageListener) : ViewModel(), ReviewTranslationCallbacks {
    var translationData: TranslationData? = null
    var feedbackResponse: ReviewTranslationFeedbackResponse? = null
    var listener: WeakReference<ReviewTranslationInteraction>? = null
    val interaction = WeakReference(vmInteraction)
    var sendingFeedback = false
    var feedbackGiven = false
    var showTranslated = false
    var showFeedbackButtons = false
    var feedbackEnabled = false
    var fetchingTranslation = false
    var showFeedbackResponse = false
    /**
     * Stays null until the first translation response arrives; after that, the same map instance
     * is also set on translationData.translations.
     */
    var translationsByLanguage: MutableMap<String, ReviewTranslationResponse>? = null
    var toggleLabel = ""

    init {
        toggleLabel = computeToggleLabel()
    }

    fun computeToggleLabel(): String {
        // Translated mode reads translatedText and original mode reads originalText; a missing
        // item gives "".
        val label: String? =
            if (showTranslated && translationData != null)
                translationData!!.translatedText
            else if (translationData != null)
                translationData!!.originalText
            else ""
        // Example: original mode with an originalText of "  " is blank, so the see_translation
        // string is used.
        return if (label.isNullOrBlank()) {
            ResourceHelper.getString(if (showTranslated) R.string.see_original else R.string.see_translation)
        } else label
    }

    fun getCurrentTranslation(): ReviewTranslationResponse? {
        // Returns null before any response has arrived, or when nothing is cached for the current
        // locale language.
        return if (translationsByLanguage != null) translationsByLanguage!![Locale.getDefault().language] else null
    }

    fun sendFeedback(button: FeedbackButton?) {
        // The sending flags are set before the id check, so they are already true when a missing
        // id makes the method return.
        sendingFeedback = true
        if (translationData != null) {
            translationData!!.sendingFeedback = true
        }
        val translation = getCurrentTranslation()
        val sourceLanguage = translation?.sourceLanguage ?: ""
        // Reads the current locale at send time, as getCurrentTranslation does, so both refer to
        // the same language.
        val language = Locale.getDefault().language ?: ""
        val provider = translation?.providedBy?.provider ?: ""
        // Without translationData or an id, the listener is never called.
        val id = translationData?.id ?: return
        listener?.get()?.onTranslationFeedbackButtonClick(
            id,
            button?.id ?: 0,
            sourceLanguage,
            language,
            provider,
            this@TranslationDataViewModel
        )
    }

    fun updateFetchingTranslation(fetchingTranslation: Boolean) {
        this.fetchingTranslation = fetchingTranslation
        // generated data-binding property id
        notifyPropertyChanged(200)
        if (translationData != null) {
            translationData!!.fetchingTranslation = fetchingTranslation
        }
    }

    override fun onTranslationError() {
        updateFetchingTranslation(false)
        // On failure, the user gets a try-again message and the cached translations stay as they
        // were.
        listener?.get()?.showMessage(R.string.dialog_try_again_later)
    }

    fun updateShowFeedbackButtons(mShowFeedbackButtons: Boolean) {
        showFeedbackButtons = mShowFeedbackButtons
        // Both ids are notified for every button visibility change.
        notifyPropertyChanged(582)
        notifyPropertyChanged(198)
        if (translationData != null) {
            translationData!!.showFeedbackButtons = mShowFeedbackButtons
        }
    }

    fun setShowTranslatedReview(showTranslated: Boolean) {
        if (translationData != null) {
            translationData!!.showTranslatedReview = showTranslated
        }
        this.showTranslated = showTranslated
        notifyPropertyChanged(613)
        toggleLabel = computeToggleLabel()
        notifyChange()
    }

    public override fun onTranslationReceived(response: ReviewTranslationResponse?) {
        updateFetchingTranslation(false)
        // The map is created and shared even when the response is null, so every later call finds
        // it non-null.
        if (translationsByLanguage == null) {
            val map = HashMap<String, ReviewTranslationResponse>()
            translationsByLanguage = map
            if (translationData != null) {
                translationData!!.translations = map
            }
        }
        val translations = translationsByLanguage
        if (translations != null) {
            // A null response returns here, after loading has stopped but before translated mode
            // is turned on or the listener is dismissed.
            if (response == null) return
            translations[Locale.getDefault().language] = response
        }
        setShowTranslatedReview(true)
        listener?.get()?.onDismiss()
        // Once feedback has been given, later fetches change neither the provider image nor the
        // feedback buttons.
        if (!feedbackGiven) {
            interaction.get()?.onProviderImageChanged(response?.providedBy?.providerImageUrl)
            val translation = getCurrentTranslation()
            val feedbackHint = translation?.feedback?.feedbackText
            // Buttons show only when the just-cached response carries non-empty feedback text.
            updateShowFeedbackButtons(!TextUtils.isEmpty(feedbackHint))
        }
    }

    override fun onFeedbackError() {
        sendingFeedback = false
        translationData?.sendingFeedback = false
        listener?.get()?.showMessage(R.string.dialog_try_again_later)
    }

    override fun onFeedbackSubmitted(feedbackResponse: ReviewTranslationFeedbackResponse?) {
        this.feedbackResponse = feedbackResponse
        translationData?.reviewTranslationFeedbackResponse = feedbackResponse
        sendingFeedback = false
        if (translationData != null) {
            translationData!!.sendingFeedback = false
        }
        // Setting this blocks onTranslationReceived from showing feedback buttons again.
        feedbackGiven = true
        if (translationData != null) {
            translationData!!.feedbackGiven = true
        }
        // The buttons are swapped for the feedback response only if they were visible.
        if (showFeedbackButtons) {
            updateShowFeedbackButtons(false)
            showFeedbackResponse = true
            notifyPropertyChanged(583)
            translationData?.showFeedbackResponse = true
            notifyPropertyChanged(197)
        }
        // In original mode, null is published, and a null is also published when no translated
        // review is cached.
        val review: Review? = if (showTranslated) {
            val translation = getCurrentTranslation()
            translation?.reviewObj
        } else null
        ReviewObservable.getInstance().notifyTranslationFeedback(review, feedbackResponse)
    }
}
