/*
 * Builds a form where the user enters card digits and a card expiry, filling its texts, account
 * row and inputs from a serialized init model. onCreateView looks up the views, then
 * onActivityCreated reads the model, gets the activity-scoped shared view model and configures
 * each input through setupInputField, which picks the card or expiry setup by the input's type
 * string. Two flags, card-number-complete and expiry-focused, are updated by the watcher callbacks
 * and the delete-key handler, and the shared loading state is set true only when both hold.
 * Between onStart and onStop a keyboard listener hides the activity's info layout while the
 * keyboard is open.
 */
package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.views

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundOutline
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.UpiPinInitModel
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.helpers.ExpiryDateWatcher
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.helpers.PinMaskTextWatcher
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModelImpl
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiViewActions
import payments.zomato.upibind.generic.qrscreen.KeyboardListener

class UpiPinFragment : Fragment() {

    private lateinit var title: ZTextView
    private lateinit var subtitle: ZTextView
    private lateinit var includedView: View
    private lateinit var rightHolderTitle: ZTextView
    private lateinit var leftHolderSubtitle: ZTextView
    private lateinit var leftHolderTitle: ZTextView
    private lateinit var cardLabel: ZTextView
    private lateinit var rightHolderImage: ImageView
    private lateinit var lastSixCardNoInput: ZTextInputField
    private lateinit var expiryInput: ZTextInputField

    /** The card-digits and expiry fields, read by the activity's deeplink handler. */
    internal fun getCardDigitsInput(): ZTextInputField = lastSixCardNoInput

    internal fun getExpiryInput(): ZTextInputField = expiryInput

    private var sharedViewModel: UpiViewActions? = null
    private var initModel: UpiPinInitModel? = null
    /**
     * Set while the expiry field has focus, through the expiry callback, not from keyboard
     * measurement; it is combined with isCardNumberComplete to decide the loading state.
     */
    private var isKeyboardShown = false
    /**
     * True once the card input is full, as reported by the text watcher's completion callback or
     * by the delete handler.
     */
    private var isCardNumberComplete = false
    /**
     * Hint masks indexed by prefix length minus 13 in the delete handler; index 0 is also the
     * initial hint, and the entries get shorter as the index rises.
     */
    private val maskStrings = arrayOf("• •⠀• • • •", "•⠀• • • •", "•⠀• • • •", "• • • •", "• • •", "• •", "•")
    /**
     * Kept so onStop can unregister the same instance that onStart added; it stays uninitialized
     * if the activity has no decor view.
     */
    private lateinit var keyboardListener: KeyboardLayoutListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated through a themed wrapper and with no parent, so the layout params a container
        // would supply are not applied to the root.
        val view = View.inflate(ContextThemeWrapper(activity, R.style.AppTheme), R.layout.fragment_upi_pin_set, null)
        view.setRoundOutline(resources.getDimension(R.dimen.sushi_spacing_extra), SideConfig.BOTH)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        includedView = view.findViewById(R.id.type4_container)
        rightHolderTitle = includedView.findViewById(R.id.right_holder_title)
        leftHolderSubtitle = includedView.findViewById(R.id.left_holder_subtitle)
        leftHolderTitle = includedView.findViewById(R.id.left_holder_title)
        cardLabel = view.findViewById(R.id.card_label)
        rightHolderImage = includedView.findViewById(R.id.right_holder_image)
        lastSixCardNoInput = view.findViewById(R.id.last_six_card_no_input)
        expiryInput = view.findViewById(R.id.text_input_field)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Null when the argument is missing or is not a UpiPinInitModel, in which case all the
        // binding below is skipped and the form stays unfilled.
        initModel = arguments?.getSerializable("init_model") as? UpiPinInitModel

        // Scoped to the activity, so other fragments of that activity get the same instance; the
        // factory is used only when none exists yet.
        sharedViewModel = activity?.let { fragmentActivity ->
            ViewModelProvider(
                fragmentActivity, UpiSharedViewModelFactory()
            ).get(UpiSharedViewModelImpl::class.java)
        }

        sharedViewModel?.getLoadingState()?.value = false

        initModel?.let {
            title.bindTextDataWithDefaults(ZTextData.create(37, it.title))
            subtitle.bindTextDataWithDefaults(ZTextData.create(14, it.subtitle))

            leftHolderTitle.setTextDataWithDefaults(it.accountDetails?.accountNo)
            leftHolderSubtitle.setTextDataWithDefaults(it.accountDetails?.accountNoLabel)
            rightHolderTitle.setTextDataWithDefaults(it.accountDetails?.rightText)
            rightHolderImage.loadZImage(ZImageData.create(it.accountDetails?.bottomImage))
            (rightHolderImage.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.height = it.accountDetails?.bottomImage?.height?.toPixels()
                    ?: resources.getDimensionPixelOffset(R.dimen.size_20)
                params.width = it.accountDetails?.bottomImage?.width?.toPixels()
                    ?: resources.getDimensionPixelOffset(R.dimen.size_20)
            }
            // The colour is applied to both the container and the image only when the model colour
            // resolves; otherwise the layout defaults remain.
            context?.let { context ->
                context.resolveColorData(it.accountDetails?.bgColor)?.let { color ->
                    includedView.setBackgroundColor(color.toInt())
                    rightHolderImage.setBackgroundColor(color.toInt())
                }
            }

            setOutlineWithRadius(resources.getDimension(R.dimen.sushi_spacing_mini), 0, includedView)

            // Both model inputs go through setupInputField, which chooses the field by each
            // input's type string, not by which model property it came from.
            it.expiryInputNo?.let { inputNo ->
                setupInputField(inputNo)
                // Runs after setupInputField, so this label replaces the hint that the input data
                // set there.
                expiryInput.hint = it.expiryNoLabel?.text
            }

            it.cardInputNo?.let { inputNo ->
                setupInputField(inputNo)
            }

            cardLabel.setTextDataWithDefaults(it.cardNoLabel)
            // The loader is hidden only when a model was present.
            sharedViewModel?.hideLoader()
        }
    }

    override fun onStart() {
        super.onStart()
        // Recreated on every start; the activity check keeps it from touching views of a finishing
        // or destroyed activity.
        val keyboardListener = object : KeyboardListener {
            override fun onKeyboardShown() {
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.findViewById<View>(R.id.infoLayout)
                    ?.visibility = View.GONE
            }

            override fun onKeyboardHidden() {
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.findViewById<View>(R.id.infoLayout)
                    ?.visibility = View.VISIBLE
            }
        }

        // With no decor view nothing is registered, which the isInitialized check in onStop allows
        // for.
        this.activity?.window?.decorView?.let { decorView ->
            this.keyboardListener = KeyboardLayoutListener(decorView = decorView, listener = keyboardListener)
            decorView.viewTreeObserver.addOnGlobalLayoutListener(this.keyboardListener)
        }
    }

    override fun onStop() {
        super.onStop()
        // Removes the instance from the latest onStart, so layout passes while stopped no longer
        // toggle the info layout.
        if (this::keyboardListener.isInitialized) {
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardListener)
        }
    }

    /**
     * Created with the fragment, so it already exists when setupInputField hands it to the expiry
     * watcher.
     */
    private val expiryDateCallback = object : ExpiryDateWatcher.ExpiryDateCallback {
        override fun onExpiryInvalid() {
            sharedViewModel?.getLoadingState()?.value = false
        }

        override fun onFocusGained() {
            isKeyboardShown = true
            // Example: with the card already complete, focusing the expiry sets loading true; with
            // the card partial it stays false until onCompleteInput fires.
            if (isCardNumberComplete) {
                sharedViewModel?.getLoadingState()?.value = true
            }
        }

        // Losing focus clears the flag but leaves the loading state unchanged.
        override fun onFocusLoss() {
            isKeyboardShown = false
        }
    }

    /**
     * Mirrors the expiry callback: partial input always clears completion and loading, while
     * complete input sets loading only when the expiry field has focus.
     */
    private val sixCardNoTextChangeCallback = object : PinMaskTextWatcher.PinInputCallback {
        override fun onPartialInput() {
            isCardNumberComplete = false
            sharedViewModel?.getLoadingState()?.value = false
        }

        override fun onCompleteInput() {
            isCardNumberComplete = true
            if (isKeyboardShown) {
                sharedViewModel?.getLoadingState()?.value = true
            }
        }

    }

    private fun setupInputField(expiryInputNo : InputTextData) {
        // Exact, case-sensitive type match; any other type configures nothing.
        if (expiryInputNo.inputType.equals("expiry_date", ignoreCase = false)) {
            expiryInput.hint = expiryInputNo.hint?.text
            expiryInput.editText?.addTextChangedListener(ExpiryDateWatcher(expiryInput.editText, expiryDateCallback))
            // Replaces any existing filters with a 5-character cap.
            expiryInput.editText.filters = arrayOf(
                InputFilter.LengthFilter(5)
            )
            ZTextInputField.applyTextSize(expiryInput, 24)
            expiryInput.isExpandedHintEnabled = true
            // A single empty state set matches every state, so the hint stays grey in all states.
            expiryInput.setHintTextColor(ColorStateList(arrayOf(intArrayOf()), intArrayOf(
                ResourceHelper.getColor(R.color.sushi_grey_500))))
            // setRawInputType asks for a numeric keyboard without changing how the text is
            // transformed.
            expiryInput.editText.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        } else if (expiryInputNo.inputType.equals("six_card_no", ignoreCase = false)) {
            lastSixCardNoInput.editText.textSize = resources.getDimension(R.dimen.sushi_spacing_macro)
            lastSixCardNoInput.editText.isLongClickable = false
            // Caps the editable part at seven characters; the fixed prefix is separate from it.
            lastSixCardNoInput.editText.filters = arrayOf(
                InputFilter.LengthFilter(7)
            )
            // This 12-character prefix is the baseline the delete handler compares against: any
            // length beyond 12 counts as added characters.
            lastSixCardNoInput.prefixText="XXXX XXXX XX"
            // FROM_HTML_MODE_LEGACY exists from API 24; older versions use the deprecated
            // single-argument form.
            lastSixCardNoInput.editText.hint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(maskStrings[0], Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(maskStrings[0])
            }
            // On delete, trim the prefix and show the mask hint matching the remaining digits
            lastSixCardNoInput.editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && (event != null && event.action == KeyEvent.ACTION_DOWN)) {
                    if (lastSixCardNoInput.prefixText.toString().length > 12) {
                        // Example: a 14-character prefix gives index 1, so hint maskStrings[1],
                        // and is trimmed by one to 13; a prefix longer than 19 gives an index over
                        // 6 and is left as it is.
                        val index = lastSixCardNoInput.prefixText.toString().length - 13
                        if (index <= maskStrings.size - 1) {
                            lastSixCardNoInput.editText.hint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Html.fromHtml(maskStrings[index], Html.FROM_HTML_MODE_LEGACY)
                            } else {
                                @Suppress("DEPRECATION")
                                Html.fromHtml(maskStrings[index])
                            }
                            // At 15 characters two are dropped, bringing the prefix back to 13.
                            if (lastSixCardNoInput.prefixText.toString().length==15) {
                                lastSixCardNoInput.prefixText = lastSixCardNoInput.prefixText.toString().substring(
                                0, lastSixCardNoInput.prefixText.toString().length - 2
                                )
                            } else {
                                lastSixCardNoInput.prefixText = lastSixCardNoInput.prefixText.toString().substring(
                                    0, lastSixCardNoInput.prefixText.toString().length - 1
                                )
                            }
                            // After trimming, a 19-character prefix marks the card complete; any
                            // other length marks it incomplete and clears loading.
                            if (lastSixCardNoInput.prefixText.toString().length==19) {
                                isCardNumberComplete = true
                                if (isKeyboardShown) {
                                    sharedViewModel?.getLoadingState()?.value = true
                                }
                            } else {
                                isCardNumberComplete = false
                                sharedViewModel?.getLoadingState()?.value = false
                            }
                        }
                    }
                    // Every delete key-down is consumed here, even when the prefix is already at
                    // 12 characters and nothing changes.
                    true
                } else {
                    false
                }
            }
            // The watcher gets the whole input field rather than just its EditText; its partial
            // and complete callbacks update isCardNumberComplete and the loading state.
            lastSixCardNoInput.editText.addTextChangedListener(PinMaskTextWatcher(lastSixCardNoInput,
                    sixCardNoTextChangeCallback))
            lastSixCardNoInput.editText.setRawInputType(InputType.TYPE_CLASS_NUMBER)
            ZTextInputField.applyTextSize(lastSixCardNoInput, 24)
            lastSixCardNoInput.setPrefixTextAppearance(R.style.InstructionCustomizationTitleStyle)
            lastSixCardNoInput.isExpandedHintEnabled = false
            lastSixCardNoInput.setHintTextColor(ColorStateList(arrayOf(intArrayOf()), intArrayOf(
                ResourceHelper.getColor(R.color.sushi_grey_500))))
            lastSixCardNoInput.setPaddingFromDimensWithDefaults(right = R.dimen.payments_0dp)
            lastSixCardNoInput.setMarginsFromDimensWithDefaults(right = R.dimen.payments_0dp)
            // When the first child is a FrameLayout, its right margin is zeroed as well, on top of
            // the field's own padding and margin.
            if(lastSixCardNoInput.getChildAt(0) is FrameLayout){
                lastSixCardNoInput.getChildAt(0).setMarginsFromDimensWithDefaults(right = R.dimen.payments_0dp)
            }
        }
    }
}
