/*
 * Drives a TranslationDataViewModel from a TranslationData value inside a vertical, data-bound
 * button group. setData copies the translation map, display flags and feedback state into the view
 * model. It raises targeted property notifications, then a full notifyChange, and finally passes
 * on the fetching state. Null data only turns feedback off. getReview exposes the translated
 * review object only while the translation is shown. The interaction is held through a
 * WeakReference and receives onDismiss as soon as it is registered.
 */
package com.zomato.ui.android.snippets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.databinding.ButtonGroupBinding
import com.zomato.ui.atomiclib.utils.getAccentColor
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.TranslationData
import com.zomato.zdatakit.userModals.ReviewTranslationResponse
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference

class V2ReviewTranslationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), ProviderImageListener {

    private val viewModel: TranslationDataViewModel
    private val binding: ButtonGroupBinding

    override fun onProviderImageChanged(url: String?) {
        // A null or empty URL is ignored. Otherwise ic_bg serves as both the placeholder and the
        // error image.
        if (!TextUtils.isEmpty(url)) {
            ZImageLoader.loadWithDrawable(
                binding.imageView,
                url,
                0,
                null,
                R.drawable.ic_bg,
                R.drawable.ic_bg,
                null
            )
        }
    }

    init {
        viewModel = TranslationDataViewModel(this)
        binding = ButtonGroupBinding.inflate(LayoutInflater.from(context), this, false)

        binding.setSnippet(viewModel)

        addView(binding.root)

        binding.root.layoutParams.apply {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.WRAP_CONTENT
            binding.root.layoutParams = this
        }

        orientation = VERTICAL

        binding.secondaryButton.buttonColor = ResourceHelper.getColor(R.color.sushi_grey_200)
        binding.secondaryButton.setTextColor(context?.let { getAccentColor(it) } ?: ResourceHelper.getStyledColor(R.attr.themeColor400))

        binding.actionButton.buttonColor = ResourceHelper.getColor(R.color.sushi_grey_200)
        binding.actionButton.setTextColor(context?.let { getAccentColor(it) } ?: ResourceHelper.getStyledColor(R.attr.themeColor400))
        // getDimension already returns pixels, so the size is applied in PX units to avoid scaling
        // it a second time.
        binding.tertiaryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
            R.dimen.sushi_textsize_400))
    }

    fun setData(data: TranslationData?) {
        val translationData = data
        viewModel.translationData = data

        // Null data stores null and turns feedback off. The other view model fields keep the
        // values from the previous call.
        if (translationData == null) {
            viewModel.feedbackEnabled = false
            viewModel.notifyPropertyChanged(621)

        } else {
            viewModel.feedbackEnabled = true
            viewModel.notifyPropertyChanged(621)
            viewModel.translationsByLanguage = translationData.translations as MutableMap<String, ReviewTranslationResponse>?
            viewModel.showTranslated = translationData.showTranslatedReview

            viewModel.feedbackResponse = translationData.reviewTranslationFeedbackResponse
            viewModel.translationData?.let { ib ->
                ib.reviewTranslationFeedbackResponse = translationData.reviewTranslationFeedbackResponse
            }

            viewModel.sendingFeedback = translationData.sendingFeedback
            viewModel.translationData?.let { ib ->
                ib.sendingFeedback = translationData.sendingFeedback
            }

            viewModel.feedbackGiven = translationData.feedbackGiven
            viewModel.translationData?.let { ib ->
                ib.feedbackGiven = translationData.feedbackGiven
            }

            viewModel.showFeedbackButtons = translationData.showFeedbackButtons
            viewModel.showFeedbackResponse = translationData.showFeedbackResponse
            viewModel.notifyPropertyChanged(583)

            viewModel.translationData?.let { ib ->
                ib.showFeedbackResponse = translationData.showFeedbackResponse
            }

            // The label is computed after every flag is in place, and a full notifyChange follows
            // the targeted notifications.
            viewModel.toggleLabel = viewModel.computeToggleLabel()
            viewModel.notifyChange()

            // The fetching state is passed on last, after the bindings have been refreshed.
            viewModel.updateFetchingTranslation(translationData.fetchingTranslation)
        }
    }

    fun getReview(): Review? {
        // Returns null while the original text is shown, even if a translation exists. It also
        // returns null when there is no current translation.
        return if (viewModel.showTranslated) {
            viewModel.getCurrentTranslation()?.reviewObj
        } else {
            null
        }
    }

    fun setInteraction(interaction: ReviewTranslationInteraction) {
        viewModel.listener = WeakReference(interaction)
        // Registering calls onDismiss straight away on the new interaction.
        viewModel.listener?.get()?.onDismiss()
    }

}
