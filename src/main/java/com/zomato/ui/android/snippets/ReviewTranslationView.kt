/*
 * Drives a ReviewTranslationViewModel from a Review inside a vertical layout built from a
 * data-bound two-button snippet. Setting review stores it in the view model. If it is a
 * TranslationReview, its translation and feedback state is copied in; otherwise the display flags
 * are cleared. After either branch, the registered ReviewTranslationView2 is told the translation
 * loaded and availability is recalculated. The listener is held through a WeakReference, so calls
 * are skipped once it has been collected. As a ProviderImageListener, the view also loads a
 * provider image URL into its image view.
 */
package com.zomato.ui.android.snippets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.databinding.SnippetButtonsBinding
import com.zomato.ui.atomiclib.utils.createPlaceholderDrawableDefault
import com.zomato.ui.atomiclib.utils.getAccentColor
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.TranslationReview
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference

class ReviewTranslationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), ProviderImageListener {

    private val viewModel: ReviewTranslationViewModel
    private val binding: SnippetButtonsBinding

    override fun onProviderImageChanged(url: String?) {
        // A null or empty URL leaves whatever image is already shown.
        if (!TextUtils.isEmpty(url)) {
            ZImageLoader.loadIntoGradient(
                binding.imageView,
                url,
                createPlaceholderDrawableDefault(null, binding.imageView)
            )
        }
    }

    init {
        viewModel = ReviewTranslationViewModel(this)
        // The layout is inflated against this view without attaching, then added. The root's
        // params are then overridden to full width and wrapped height.
        binding = SnippetButtonsBinding.inflate(LayoutInflater.from(context), this, false)

        binding.viewModel = viewModel

        addView(binding.root)

        binding.root.layoutParams.apply {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.WRAP_CONTENT
            binding.root.layoutParams = this
        }

        orientation = VERTICAL

        // Both buttons get the same grey fill and the same text color.
        binding.secondaryButton.buttonColor = ResourceHelper.getColor(R.color.sushi_grey_200)
        binding.secondaryButton.setTextColor(context?.let { getAccentColor(it) } ?: ResourceHelper.getStyledColor(R.attr.themeColor400))

        binding.primaryButton.buttonColor = ResourceHelper.getColor(R.color.sushi_grey_200)
        binding.primaryButton.setTextColor(context?.let { getAccentColor(it) } ?: ResourceHelper.getStyledColor(R.attr.themeColor400))
    }

    /**
     * There is no backing field: reads come from the view model. Assigning null still runs
     * loadReviewTranslation, which then takes the reset branch.
     */
    var review: Review?
        set(value) {
            viewModel.review = value
            loadReviewTranslation()
        }
        get() = viewModel.getCurrentReview()

    fun setCanShowTranslationOptions(canShowTranslationOptions: Boolean) {
        // The flag is stored before availability is recalculated, so the recalculation sees the
        // new value.
        viewModel.canTranslate = canShowTranslationOptions
        viewModel.updateTranslationAvailability()
    }

    fun setInteraction(interaction: ReviewTranslationView2) {
        viewModel.listener = WeakReference(interaction)
        // A newly registered listener is notified at once, so it can sync with a review that was
        // set before it arrived.
        viewModel.listener?.get()?.onTranslationLoaded()
    }

    private fun loadReviewTranslation() {
        // Only a TranslationReview carries translation state; any other review clears the shown
        // translation and feedback state before the callback and availability update.
        viewModel.review?.let { review ->
            (review as? TranslationReview)?.let { it ->
                viewModel.translationsByLanguage = it.translations
                viewModel.showTranslatedReview = it.showTranslatedReview

                viewModel.feedbackResponse = it.reviewTranslationFeedbackResponse
                viewModel.review?.let { rev ->
                    if (rev is TranslationReview) {
                        rev.reviewTranslationFeedbackResponse = it.reviewTranslationFeedbackResponse
                    }
                }

                viewModel.sendingFeedback = it.sendingFeedback
                viewModel.feedbackGiven = it.feedbackGiven
                viewModel.review?.let { rev ->
                    if (rev is TranslationReview) {
                        rev.feedbackGiven = it.feedbackGiven
                    }
                }
                viewModel.showFeedbackButtons = it.showFeedbackButtons
                viewModel.showFeedbackResponse = it.showFeedbackResponse

                // The label is recomputed only after all the flags above are set, then every
                // binding is refreshed in one notifyChange.
                viewModel.toggleLabel = viewModel.computeToggleLabel()
                viewModel.notifyChange()
            }
        }

        // Covers a null review as well as a plain Review. All five display flags are turned off
        // before the label is recomputed.
        if (viewModel.review !is TranslationReview) {
            viewModel.showTranslatedReview = false
            viewModel.sendingFeedback = false
            viewModel.feedbackGiven = false
            viewModel.showFeedbackButtons = false
            viewModel.showFeedbackResponse = false
            viewModel.toggleLabel = viewModel.computeToggleLabel()
            viewModel.notifyChange()
        }

        // The listener is notified before availability is recalculated, on both branches above.
        viewModel.listener?.get()?.onTranslationLoaded()
        viewModel.updateTranslationAvailability()
    }
}

/**
 * Listener for ReviewTranslationView. This view itself calls only onTranslationLoaded, and only
 * through the weak reference kept by its view model.
 */
interface ReviewTranslationView2 {
    fun onViewModelBound(vm: ReviewTranslationViewModel?)
    fun onFeedbackButtonClick(feedbackId: Int, srcLang: String?, destLang: String?, provider: String?, translationCallback: ReviewTranslationCallbacks?)
    fun onRefresh()
    fun onTranslationLoaded()
    fun onTranslationAvailabilityChanged(isAvailable: Boolean)
}
