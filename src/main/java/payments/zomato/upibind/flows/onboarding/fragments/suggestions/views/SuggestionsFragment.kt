/*
 * Shows a UPI ID setup screen with a typed ID field, a list of suggested IDs as radio buttons, and
 * an availability line that reflects the check's progress. onCreateView inflates and binds the
 * views and attaches the text watcher, then onViewCreated reads the init model from the arguments.
 * It gets an activity-scoped shared view model and a fragment-scoped suggestions view model,
 * renders the model, and observes the suggestions view model's result. Each LOADING, SUCCESS or
 * ERROR result updates the icon, animation and label, and sets the shared isLoading flag.
 */
package payments.zomato.upibind.flows.onboarding.fragments.suggestions.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.SuggestionsInitModel
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.VPASuggestionResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.viewmodel.SuggestionsViewModel
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.viewmodel.SuggestionsViewModelImpl
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModelImpl

class SuggestionsFragment : Fragment() {
    /**
     * Each lateinit view is bound in onCreateView, so reading one before the view is created
     * throws.
     */
    lateinit var title: ZTextView
    lateinit var subtitle: ZTextView
    lateinit var vpaText: ZTextInputField
    lateinit var suggestionsLabel: ZTextView
    lateinit var radioContainer: RadioGroup
    var cardContainer: LinearLayout? = null
    lateinit var vpaIconText: ZIconFontTextView
    lateinit var vpaSuggestionText: ZTextView
    lateinit var vpaSuggestionsLottie: ZLottieAnimationView
    /**
     * Inside the initModel apply block in onViewCreated, handle is looked up on the init model
     * first.
     */
    var handle: String? = null
    /**
     * Scoped to the activity, so it is the same instance other fragments of that activity get;
     * null if no activity was attached in onViewCreated.
     */
    var sharedViewModel: UpiSharedViewModelImpl? = null
    var suggestionsViewModel: SuggestionsViewModel? = null
    var initModel: SuggestionsInitModel? = null

    /**
     * Shows the not-available state. The label's text data is applied first, then its text is
     * overwritten: the response body's message is used, else the resource's own message, else the
     * generic try-again string. So a resource with data.message "taken" shows "taken", even if
     * resource.message is set.
     */
    fun showVpaError(resource: Resource<VPASuggestionResponseContainer>?) {
        vpaIconText.visibility = View.VISIBLE
        vpaIconText.setIconDataSimple(
            ZIconData.Companion.create(
                suggestionsViewModel?.inputData?.notAvailableLabel?.prefixIcon
            )
        )
        // Replaces whatever glyph the icon data set with the cross-circle glyph, coloured red on
        // the next line.
        vpaIconText.setText(R.string.icon_font_cross_circle)
        vpaIconText.setTextColor(ResourceHelper.getColor(R.color.sushi_red_700))
        // The error state and the loading state both leave the shared isLoading false; only
        // SUCCESS sets it true.
        sharedViewModel?.isLoading?.value = false
        vpaSuggestionsLottie.visibility = View.GONE
        vpaSuggestionText.visibility = View.VISIBLE
        vpaSuggestionText.setTextColor(ResourceHelper.getColor(R.color.sushi_red_700))
        vpaSuggestionText.setTextDataWithDefaults(suggestionsViewModel?.inputData?.notAvailableLabel)
        vpaSuggestionText.text = resource?.data?.message ?: (resource?.message ?: getString(R.string.upi_renamederror_try_again))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating through a ContextThemeWrapper makes the views resolve their theme attributes
        // from AppTheme, whatever theme the host activity uses.
        val themeModifiedContext = ContextThemeWrapper(activity, R.style.AppTheme)
        val view = View.inflate(themeModifiedContext, R.layout.fragment_upi_suggestions, null)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        vpaText = view.findViewById(R.id.vpa_text)
        suggestionsLabel = view.findViewById(R.id.suggestionsLabel)
        radioContainer = view.findViewById(R.id.radioContainer)
        radioContainer.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        cardContainer = view.findViewById(R.id.cardContainer)
        vpaIconText = view.findViewById(R.id.vpa_icon)
        vpaSuggestionText = view.findViewById(R.id.vpa_suggestions_text)
        vpaSuggestionsLottie = view.findViewById(R.id.vpa_progress_icon)
        ZTextInputField.applyTextSize(vpaText, 24)
        // A ColorStateList whose only state set is empty matches every state, so the hint keeps
        // one grey colour whether focused, disabled or not.
        vpaText.setHintTextColor(
            ColorStateList(
                arrayOf(intArrayOf()),
                intArrayOf(ResourceHelper.getColor(R.color.sushi_grey_400))
            )
        )
        // The watcher is given the fragment itself and is attached only after all lateinit views
        // above are bound.
        vpaText.setTextWatcher(SuggestionsTextWatcher(this))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast with as? gives null for missing or wrongly typed arguments, and then the whole
        // init-model block below is skipped, leaving the title, suggestions and field setup blank.
        initModel =
            arguments?.getSerializable("init_model") as? SuggestionsInitModel
        sharedViewModel = activity?.run {
            ViewModelProvider(
                this,
                UpiSharedViewModelFactory()
            ).get(UpiSharedViewModelImpl::class.java)
        }
        // The handle comes from the shared model's current suggestions value, or is empty.
        // ViewModelProvider uses the factory only when it first creates the view model, so a
        // recreated view keeps the earlier handle.
        suggestionsViewModel = ViewModelProvider(
            this,
            SuggestionsViewModelFactory(sharedViewModel?.suggestionsLiveData?.value?.handle.orEmpty())
        ).get(SuggestionsViewModelImpl::class.java)
        initModel?.apply {
            this@SuggestionsFragment.title.bindTextDataWithDefaults(ZTextData.Companion.create(37, this.title))
            this@SuggestionsFragment.subtitle.bindTextDataWithDefaults(ZTextData.Companion.create(14, this.subtitle))
            // A null or empty suggestion list adds no radio buttons and leaves the card without
            // its rounded background.
            this.suggestionList?.takeIf { it.isNotEmpty() }?.let { suggestions ->
                suggestions.forEachIndexed { index, suggestion ->
                    this@SuggestionsFragment.takeIf { it.isAdded }?.activity
                        ?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { context ->
                            ZRadioButton(context).apply {

                                text = suggestion
                                // RadioGroup tracks the checked button by view id, so each
                                // generated button needs a unique one; the tag keeps the position
                                // as a string.
                                id = View.generateViewId()
                                tag = index.toString()
                                // Below API 23 only the deprecated overload that takes a Context
                                // exists.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    @Suppress("DEPRECATION")
                                    setTextAppearance(context, R.style.InstructionCustomizationTitleStyle)
                                } else {
                                    setTextAppearance(R.style.InstructionCustomizationTitleStyle)
                                }
                                // The typeface is set after the text appearance, so this font wins
                                // over any font the style sets.
                                this.typeface = ResourcesCompat.getFont(ResourceHelper.context, R.font.okra_regular)
                                buttonTintList = ColorStateList(
                                    arrayOf(intArrayOf()),
                                    intArrayOf(ResourceHelper.getColor(R.color.sushi_red_500))
                                )
                                setOnClickListener(SuggestionClickListener(this@SuggestionsFragment, suggestion, index))
                                val padding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                                setPadding(padding, padding, padding, padding)
                                radioContainer.addView(this)
                                val separator = ZSeparator(this@SuggestionsFragment.requireContext())
                                separator.setSeparatorColor(context.resources.getColor(R.color.sushi_indigo_100))
                                val layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                val margin = context.resources
                                    .getDimensionPixelOffset(R.dimen.sushi_spacing_micro_negative)
                                layoutParams.leftMargin = margin
                                layoutParams.rightMargin = margin
                                separator.layoutParams = layoutParams
                                // Elvis binds tighter than <, so index is compared with size minus
                                // one, or with -1 if the list is gone. With 3 suggestions, indices
                                // 0 and 1 get a separator and 2 does not, so there is none after
                                // the last button.
                                if (index < this@SuggestionsFragment.initModel?.suggestionList?.size?.minus(1) ?: -1) {
                                    radioContainer.addView(separator)
                                }
                            }
                        }
                }
                // Runs once after the loop, and only when there were suggestions.
                cardContainer?.setRectBackgroundWithDefaults(
                    resources.getColor(R.color.sushi_white),
                    ResourceHelper.getDimension(R.dimen.sushi_spacing_macro),
                    resources.getColor(R.color.sushi_indigo_100),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
            }
            textFieldData?.apply {
                placeholder?.let { vpaText.hint = it.text }
                // The observer below reads every label and loader from inputData. If textFieldData
                // is absent, those reads give null.
                suggestionsViewModel?.inputData = textFieldData
                vpaSuggestionText.setTextDataWithDefaults(infoLabel)
            }
            vpaText.suffixText = handle?.text
            vpaText.suffixTextView.setOnClickListener {
            }
            suggestionsLabel.setTextDataWithDefaults(suggestionTopTitle)
            // Hidden only when an init model was present.
            sharedViewModel?.hideLoader()
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // lateinit views are not touched after onDestroyView.
        suggestionsViewModel?.resultLiveData?.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.ERROR -> {
                    showVpaError(resource)
                }
                Resource.Status.SUCCESS -> {
                    vpaIconText.visibility = View.VISIBLE
                    vpaIconText.setIconDataSimple(
                        ZIconData.Companion.create(
                            suggestionsViewModel?.inputData?.availableLabel?.prefixIcon
                        )
                    )
                    // Only a verified ID reaches the shared vpaPrefix; error and loading leave its
                    // old value.
                    suggestionsViewModel?.lastVerifiedVpa?.let {
                        sharedViewModel?.vpaPrefix = it
                    }
                    vpaSuggestionsLottie.visibility = View.GONE
                    // Of the three states, only this one sets the shared isLoading to true.
                    sharedViewModel?.isLoading?.value = true
                    vpaSuggestionText.setTextDataWithDefaults(suggestionsViewModel?.inputData?.availableLabel)
                    // The available label's text data is applied, then its text is replaced by the
                    // response message, which may be null.
                    vpaSuggestionText.text = resource.data?.message
                }
                Resource.Status.LOADING -> {
                    vpaIconText.visibility = View.GONE
                    // The animation is shown only when a checking loader is configured. Otherwise
                    // nothing replaces the hidden icon except the loader label.
                    suggestionsViewModel?.inputData?.checkingAvailabilityLoader?.apply {
                        vpaSuggestionsLottie.setAnimationFromUrl(this.url)
                        vpaSuggestionsLottie.visibility = View.VISIBLE
                    }
                    vpaSuggestionText.setTextDataWithDefaults(suggestionsViewModel?.inputData?.loaderLabel)
                    sharedViewModel?.isLoading?.value = false
                }
            }
        }

        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            vpaText.windowToken, 0
        )

    }

    override fun onDestroyView() {
        // The handler lives in the companion object, so every instance of this fragment shares it.
        // Passing null removes all of its pending callbacks and messages.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        /**
         * Bound to the main looper, so anything posted runs on the UI thread.
         */
        val mainHandler: Handler = Handler(Looper.getMainLooper())
    }
}
