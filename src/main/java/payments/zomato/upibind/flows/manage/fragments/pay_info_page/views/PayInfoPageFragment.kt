/*
 * Shows a UPI pay screen where the user reviews a payee, enters an amount and a note, can switch
 * bank account, and confirms the payment. onCreateView binds every view into lateinit fields.
 * onActivityCreated then builds the view model, asks it for page data and observes its LiveData
 * streams. Page data lays out the screen, loader state swaps the pay section for a footer
 * animation, and the other streams drive a sound, toasts, the converted amount, alerts and
 * follow-up actions. The pay-now button and the sheet callbacks route clicks through
 * handleClickAction, which sends each action to the view model, a bottom sheet or UpiUtils
 * depending on the type of its data.
 */
package payments.zomato.upibind.flows.manage.fragments.pay_info_page.views

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.MultiTargetTouchListener
import com.library.zomato.ordering.utils.ActivityTracker
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.edition.form.additional.views.SwitchObserver
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioCheckedChangeListener
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4View
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.lib.organisms.snippets.rescards.RescardClickRouter
import java.io.Serializable
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import org.json.JSONObject
import payments.npci.NPCIInitModel
import payments.npci.UpiOnboardingManager
import payments.zomato.paymentkit.paymentszomato.view.ScreenStateObserver
import payments.zomato.upibind.flows.manage.data.MakePaymentActionItem
import payments.zomato.upibind.flows.manage.data.UpdateInternationalActionItem
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.PayInfoPageVMImpl
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.PayInfoPageViewModelApi
import payments.zomato.upibind.flows.onboarding.fragments.bottom_sheet.SheetListener
import payments.zomato.upibind.flows.onboarding.fragments.bottom_sheet.UpiGenericBottomSheetWithoutRV
import payments.zomato.upibind.flows.reclaim.UpiChangeBankAccountItem
import payments.zomato.upibind.generic.bottomsheet.BottomSheetCallback
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextData
import payments.zomato.upibind.sushi.data.UpiPayInfoPageEvent
import payments.zomato.upibind.upiui.customAlertPopup.UpiCustomAlertDialog
import payments.zomato.upibind.utils.MediaPlayerReleaseListener
import payments.zomato.upibind.utils.UpiUtils

/**
 * Acts as the host for bottom sheets through SheetListener and BottomSheetCallback, so actions
 * picked inside a sheet come back here.
 */
class PayInfoPageFragment : Fragment(), SheetListener, BottomSheetCallback {
    /**
     * The lateinit views below are assigned only in onCreateView, so any code that reads them must
     * run after that call.
     */
    lateinit var noteLabel: ZTextInputField
    lateinit var convertedAmountTv: ZTextView
    lateinit var upiId: ZTextView
    lateinit var amountPrefix: ZTextView
    lateinit var amount: ZTextInputField
    lateinit var bankIcon: ImageView
    lateinit var bankNameAndNumber: ZTextView
    lateinit var changeButton: ZButton
    lateinit var payNowButton: ZButton
    lateinit var title: ZTextView
    lateinit var subtitle1: ZTextView
    lateinit var subtitle2: ZTextView
    lateinit var imageView: ZRoundedImageView
    lateinit var convertedAmountTitle: ZTextView
    lateinit var payUsingTextView: ZTextView
    lateinit var payContainer: View
    lateinit var footerContainer: View
    lateinit var bottomContainer: View
    lateinit var crossIcon: ZIconFontTextView
    lateinit var footerImagePay: ZRoundedImageView
    lateinit var footerTitle: ZTextView
    lateinit var footerLottieView: ZLottieAnimationView
    /**
     * Built from the "init_model" argument in onActivityCreated, and stays null if that argument
     * is missing or of another type.
     */
    var initModel: PayInfoPageInitModel? = null
    lateinit var viewModel: PayInfoPageViewModelApi
    lateinit var checkBoxTopSeparator: ZSeparator
    lateinit var checkBoxBottomSeparator: ZSeparator
    lateinit var checkBox: ZCheckBox
    /**
     * Copied from page data by the page-data observer; updatePayNowButtonState treats a null
     * minimum as 0.0.
     */
    var minEnterAmount: Double? = null
    var maxEnterAmount: Double? = null
    /**
     * Kept so the converted-amount observer can fall back to this prefix text when the view model
     * emits null.
     */
    var convertedAmountPrefix: String? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * Formats amounts with the default locale's symbols and at most two fraction digits, rounding
     * down: 1234.567 becomes "1,234.56" in a locale that uses ',' for grouping and '.' for
     * decimals, and 5.0 becomes "5".
     */
    val decimalFormat =
        DecimalFormat("##,##,##0.##", DecimalFormatSymbols.getInstance()).apply {
            roundingMode = RoundingMode.FLOOR
        }
    lateinit var noContentView: BaseNitroOverlay<NitroOverlayData>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cross icon behaves like the system back button.
        crossIcon.setOnClickListener { requireActivity().onBackPressed() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity?)?.supportActionBar?.hide()

        val serializable: Serializable? = arguments?.getSerializable("init_model")
        initModel = serializable as? PayInfoPageInitModel

        // The device id serves both as the onboarding manager's identifier and as the argument to
        // the view-model factory.
        val upiIdentifier: String = UpiUtils.getDeviceId()

        // The onboarding manager is shared through ActivityTracker, so it is created only when
        // none exists yet and the host activity is still alive.
        if (isAdded) {
            val fragmentActivity = activity
            if (fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed
                && ActivityTracker.npciInstance == null
            ) {
                ActivityTracker.npciInstance = UpiOnboardingManager(
                    NPCIInitModel(upiIdentifier, "", "com.application.zomato"),
                    fragmentActivity
                )
            }
        }

        // The provider is scoped to this fragment, so a configuration change reuses the same view
        // model rather than fetching again.
        viewModel = ViewModelProvider(this, PayInfoPageVmFactory(upiIdentifier, this))[PayInfoPageVMImpl::class.java]
        // Fetching starts before the observers attach; LiveData still delivers the latest value to
        // each observer once it is registered.
        viewModel.fetchData(null)

        // Any nonzero state shows the loader footer and 0 restores the pay section. Only state 1
        // locks the amount and note fields and uses loaderInfo; every other nonzero state uses
        // amountLoaderInfo and leaves the fields as they are.
        viewModel.getLoaderStateLD().observe(viewLifecycleOwner) { state ->
            if (state != 0) {
                if (state == 1) {
                    amount.isEnabled = false
                    noteLabel.isEnabled = false
                }

                val loaderInfo = if (state == 1) {
                    viewModel.getPageDataLD().value?.loaderInfo
                } else {
                    viewModel.getPageDataLD().value?.amountLoaderInfo
                }

                // Hides the pay controls and gives the bottom container a fixed height so the
                // Lottie footer and its title take their place.
                footerImagePay.visibility = View.GONE
                footerTitle.visibility = View.VISIBLE
                payContainer.visibility = View.GONE
                bankIcon.visibility = View.GONE
                changeButton.visibility = View.GONE
                payNowButton.visibility = View.GONE
                footerContainer.visibility = View.VISIBLE

                bottomContainer.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.size_100)
                )

                if (loaderInfo != null) {
                    loaderInfo.loaderAnimation?.url?.let { url ->
                        footerLottieView.setAnimationFromUrl(url)
                        footerLottieView.loop(true)
                    }
                    // The placeholder is filled only when the loader title contains
                    // "{final_amount}"; otherwise the title is bound as sent.
                    val textToBeReplaced = loaderInfo.title?.text?.takeIf { it.contains("{final_amount}") }
                    if (textToBeReplaced != null) {
                        // For international payments the converted-amount text is shown. Otherwise
                        // the typed amount is sanitized and formatted, so "1234.567" becomes
                        // "1,234.56"; text that does not parse leaves the placeholder empty.
                        val amountString = if (viewModel.getPageDataLD().value?.flowType == FLOW_TYPE_INTERNATIONAL_TXN) {
                            convertedAmountTv.text.toString()
                        } else {
                            sanitizeAmount(amount.inputEditText.text?.toString() ?: "").toDoubleOrNull()?.let {
                                decimalFormat.format(it).toString()
                            }
                        }

                        val formatTextString =
                            textToBeReplaced.replace("{final_amount}", amountString ?: "", ignoreCase = true)

                        val formatTextData = ZTextData.create(14, loaderInfo.title, formatTextString, maxLines = 2)
                        footerTitle.bindTextDataWithDefaults(formatTextData)
                    } else {
                        footerTitle.bindTextDataWithDefaults(ZTextData.create(14, loaderInfo.title))
                    }
                }
            } else {
                // When loading ends, each field is re-enabled only if page data marks it editable,
                // then the pay section is restored.
                if (viewModel.getPageDataLD().value?.amount_field_editable == true) {
                    amount.isEnabled = true
                }
                if (viewModel.getPageDataLD().value?.note_field_editable == true) {
                    noteLabel.isEnabled = true
                }
                showPayContainer()
            }
        }

        viewModel.getPlaySoundLD().observe(viewLifecycleOwner) { shouldPlay ->
            if (shouldPlay) {
                val soundContext = context
                UpiUtils.mediaPlayer?.release()
                UpiUtils.mediaPlayer = null
                // MediaPlayer.create returns null when the resource cannot be prepared, so start
                // and the completion listener are skipped in that case.
                val player = MediaPlayer.create(soundContext, R.raw.upi_payment_sound)
                UpiUtils.mediaPlayer = player
                player?.start()
                UpiUtils.mediaPlayer?.setOnCompletionListener(MediaPlayerReleaseListener())
            }
        }

        viewModel.getPageDataLD().observe(viewLifecycleOwner) { container ->
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(container, "page_success")

            // The button starts disabled for every new page-data value and is re-evaluated at the
            // end of this observer, once its data and the amount limits are in place.
            disablePayNowButton()

            title.bindTextDataWithDefaults(ZTextData.create(38, container.title, colorRes = R.color.sushi_black))
            imageView.loadImageWithDefaults(container.topImage)
            upiId.bindTextDataWithDefaults(ZTextData.create(24, container.subtitle, colorRes = R.color.sushi_grey_900))
            subtitle1.bindTextDataWithDefaults(ZTextData.create(23, container.subtitle1, colorRes = R.color.sushi_grey_900))
            subtitle2.bindTextDataWithDefaults(ZTextData.create(23, container.subtitle2, colorRes = R.color.sushi_grey_900))

            convertedAmountTitle.bindTextDataWithDefaults(
                ZTextData.create(38, container.convertedAmountTitle, colorRes = R.color.sushi_grey_900)
            )
            // The prefix is stored before binding so later null converted-amount emissions can
            // show it again.
            convertedAmountPrefix = container.convertedAmountPrefix?.text
            convertedAmountTv.bindTextDataWithDefaults(
                ZTextData.create(38, container.convertedAmountPrefix, colorRes = R.color.sushi_grey_900)
            )
            convertedAmountTv.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelOffset(R.dimen.payments_32sp).toFloat()
            )
            convertedAmountTv.setTextFontWeight(600)

            context?.let { ctx ->
                title.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_micro, ctx)
                upiId.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_micro, ctx)
            }

            bankIcon.loadImageWithDefaults(container.bottomSnippet?.leftImage)
            (bankIcon.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                params.height = container.bottomSnippet?.leftImage?.height?.toPixels()
                    ?: resources.getDimensionPixelOffset(R.dimen.size_24)
                params.width = container.bottomSnippet?.leftImage?.width?.toPixels()
                    ?: resources.getDimensionPixelOffset(R.dimen.size_24)
            }
            bankNameAndNumber.setTextDataWithDefaults(container.bottomSnippet?.subtitle)

            // The checkbox and both separators are shown or hidden together, depending on whether
            // the footer carries checkbox data.
            val checkBoxData = container.footer?.checkBoxData
            if (checkBoxData != null) {
                checkBoxTopSeparator.visibility = View.VISIBLE
                checkBoxBottomSeparator.visibility = View.VISIBLE
                checkBox.visibility = View.VISIBLE
                checkBox.setCheckBoxData(ZCheckboxData.createFromCheckBoxData(checkBoxData))
            } else {
                checkBoxTopSeparator.visibility = View.GONE
                checkBoxBottomSeparator.visibility = View.GONE
                checkBox.visibility = View.GONE
            }

            imageView.loadImageWithDefaults(container.topImage)
            changeButton.setButtonData(container.bottomSnippet?.rightButton)
            payContainer.setOnClickListener(PayInfoClickHandler(container, 0, this))
            changeButton.setOnClickListener(RescardClickRouter(container, 6, this))
            payUsingTextView.setTextDataWithDefaults(container.bottomSnippet?.title)

            // A read-only note is made non-focusable, loses its key listener and background, and
            // so looks like plain text. An editable note gets a length filter only when
            // noteCharLimit is set.
            val noteFieldEditable = container.note_field_editable
            noteLabel.isEnabled = noteFieldEditable
            if (!noteFieldEditable) {
                val noteEditText = noteLabel.inputEditText
                noteEditText.isFocusable = false
                noteEditText.isEnabled = false
                noteEditText.isCursorVisible = false
                noteEditText.keyListener = null
                noteEditText.setBackgroundColor(Color.TRANSPARENT)
            } else {
                container.noteCharLimit?.let { limit ->
                    noteLabel.inputEditText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(limit.toInt()))
                }
            }

            val amountTitle = container.amountTitle
            // The amount input is styled as a large editable figure only when page data has an
            // amount title. The initial amount is written through Double.toString, so 100 appears
            // as "100.0", and the cursor is put at its end.
            if (amountTitle != null) {
                amount.inputEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                container.initialAmount?.let { initialAmount ->
                    val initialValue = initialAmount.toDouble()
                    amount.inputEditText.setText(initialValue.toString())
                    amount.inputEditText.setSelection(initialValue.toString().length)
                }
                amountPrefix.setTextDataWithDefaults(amountTitle)
                amount.inputEditText.setTextColor(resources.getColor(R.color.sushi_grey_900))
                amountPrefix.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelOffset(R.dimen.payments_32sp).toFloat()
                )
                amount.inputEditText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelOffset(R.dimen.payments_32sp).toFloat()
                )
                amount.setTextFontWeight(600)
                amount.inputEditText.setBackgroundColor(resources.getColor(R.color.sushi_white))
                amount.inputEditText.gravity = Gravity.START
                amount.inputEditText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                amount.inputEditText.hint = "0"
                // Each page-data emission that has an amount title adds another watcher.
                amount.inputEditText.addTextChangedListener(AmountTextWatcher(this))
            }

            // The note field is styled and prefilled only when page data has a box. Its text is
            // checked on each change against noteValidationRegex through RegexInputWatcher.
            container.box?.let { box ->
                val noteValidationRegex = container.noteValidationRegex
                noteLabel.inputEditText.hint = getString(R.string.add_note_text)
                noteLabel.inputEditText.setText(box.titleData?.text)
                noteLabel.inputEditText.setTextColor(resources.getColor(R.color.sushi_grey_900))
                noteLabel.inputEditText.setBackgroundColor(resources.getColor(R.color.sushi_grey_050))
                noteLabel.setZTextViewType(24)
                noteLabel.inputEditText.textAlignment = View.TEXT_ALIGNMENT_CENTER
                noteLabel.inputEditText.gravity = Gravity.CENTER
                noteLabel.inputEditText.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
                noteLabel.inputEditText.setSingleLine(false)
                noteLabel.inputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
                box.titleData?.text?.let { noteText ->
                    noteLabel.inputEditText.setSelection(noteText.length)
                }
                noteLabel.inputEditText.addTextChangedListener(RegexInputWatcher(noteValidationRegex, this))
            }

            val footer = container.footer
            // The pay-now button is shown only when the footer has a checkout button; its data
            // also supplies the click action and the disabled flag that updatePayNowButtonState
            // reads.
            if (footer != null) {
                if (footer.checkoutButton == null) {
                    payNowButton.visibility = View.GONE
                } else {
                    payNowButton.visibility = View.VISIBLE
                    payNowButton.setButtonData(footer.checkoutButton)
                }
                footerImagePay.loadImageWithDefaults(footer.bottomImage)
            } else {
                payNowButton.visibility = View.GONE
                footerImagePay.visibility = View.GONE
            }

            disablePayNowButton()
            minEnterAmount = container.minEnterAmount
            maxEnterAmount = container.maxEnterAmount

            val amountFieldEditable = container.amount_field_editable
            // An editable, blank amount field asks for the soft keyboard right away. A read-only
            // amount is locked the same way as a read-only note.
            if (amountFieldEditable) {
                amount.isEnabled = amountFieldEditable
                if (amount.inputEditText.text.isNullOrBlank()) {
                    // Open the keyboard on the empty amount field
                    val editText: View? = amount.inputEditText
                    if (editText != null) {
                        val inputMethodManager =
                            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        inputMethodManager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            } else {
                val amountEditText = amount.inputEditText
                amountEditText.isFocusable = false
                amountEditText.isEnabled = false
                amountEditText.isCursorVisible = false
                amountEditText.keyListener = null
                amountEditText.setBackgroundColor(Color.TRANSPARENT)
            }

            // Must run after payNowButton.setButtonData and the min/max assignments above, because
            // it reads both.
            updatePayNowButtonState()

            if (container.flowType == FLOW_TYPE_INTERNATIONAL_TXN) {
                // International pages pan the window instead of resizing it when the keyboard
                // opens.
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
        }

        // Only a successful result carrying a response action is acted on, and only while the
        // fragment is attached and its activity is still alive.
        viewModel.getPinResultLD().observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.SUCCESS) {
                resource.data?.responseActionResponse?.let { responseActionResponse ->
                    if (isAdded) {
                        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { currentActivity ->
                            UpiUtils.handleActionItem(currentActivity, responseActionResponse)
                        }
                    }
                }
            }
        }

        // Blank or null messages are ignored, and toasts are shown only to a live activity.
        viewModel.getShowToast().observe(viewLifecycleOwner) { message ->
            message?.takeIf { it.isNotBlank() }?.let { text ->
                if (isAdded) {
                    activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        viewModel.getConvertedAmountLD().observe(viewLifecycleOwner) {
            // A null converted amount falls back to the prefix saved from page data.
            convertedAmountTv.text = it ?: convertedAmountPrefix
        }

        viewModel.getClickActionLD().observe(viewLifecycleOwner) {
            it?.let { handleClickAction(it) }
        }

        // When the first element of the pair carries AlertData, the intent response is handled
        // only after the alert's callback runs; otherwise it is handled at once.
        viewModel.getIntentResponseLD().observe(viewLifecycleOwner) { pair ->
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { currentActivity ->
                val alertData = pair?.first?.actionData as? AlertData
                if (alertData != null) {
                    UpiCustomAlertDialog.showCustomAlert(currentActivity, alertData) {
                        UpiUtils.handleIntentResponse(currentActivity, pair?.second)
                    }
                } else {
                    UpiUtils.handleIntentResponse(currentActivity, pair?.second)
                }
            }
        }

        viewModel.getOverlayLD().observe(viewLifecycleOwner, SwitchObserver(this, 21))

        // The pay section is shown at start-up, before any loader state arrives.
        showPayContainer()

        amount.inputEditText.setSingleLine(true)
        amount.inputEditText.setOnTouchListener(MultiTargetTouchListener(this, 3))
        // Typing is limited to digits and the locale's decimal separator; sanitizeAmount maps that
        // separator to '.' before parsing.
        amount.inputEditText.keyListener =
            DigitsKeyListener.getInstance("0123456789" + decimalFormat.decimalFormatSymbols.decimalSeparator)

        // The pay-now click reads the button's current data when clicked, so changes made to its
        // action in place, such as the account merge in openGenericBottomSheet, are used.
        payNowButton.setOnClickListener { payNowButton.currentData?.clickAction?.let { handleClickAction(it) } }
        checkBox.setOnCheckedChangeListener(RadioCheckedChangeListener(this, 1))
    }

    // The locale's decimal separator is read as '.'. Strips non-digits from the part before the
    // first '.', keeps the part after it as typed and drops anything after a second '.'
    fun sanitizeAmount(input: String): String {
        // Example with '.' as the separator: "1,2a3.45.6" splits into ["1,2a3", "45", "6"] and
        // yields "123.45". "12." yields "12" because its fraction part is empty, and "" yields "".
        val list = input.replace(decimalFormat.decimalFormatSymbols.decimalSeparator, '.').split('.')
        // getItemAt may give null, in which case the whole input is used as the integer part.
        val integerPart: String = getItemAt(0, list) ?: input
        val digits = Regex("[^0-9]").replace(integerPart, "")
        val fractionPart: String? = getItemAt(1, list)
        // The fraction is appended only when it has at least one character, so a trailing
        // separator never leaves a dangling '.'.
        return digits + if ((fractionPart?.length ?: 0) > 0) "." + list[1] else ""
    }

    fun updatePayNowButtonState() {
        // Counts as checked unless page data has checkbox data with isChecked explicitly false, so
        // pages without a checkbox never block the button.
        val isCheckBoxChecked = !(viewModel.getPageDataLD().value?.footer?.checkBoxData?.isChecked == false)
        // Text that does not parse counts as 0.0. With no minimum, a blank amount still passes;
        // with a minimum of 1.0, "0.5" keeps the button disabled.
        val enteredAmount = sanitizeAmount(amount.inputEditText.text.toString()).toDoubleOrNull() ?: 0.0
        if (enteredAmount >= (minEnterAmount ?: 0.0) && isCheckBoxChecked) {
            // Even when the amount and checkbox checks pass, button data with isActionDisabled
            // equal to 1 keeps the button disabled.
            if (payNowButton.currentData?.isActionDisabled != 1) {
                payNowButton.isEnabled = true
                return
            }
        }
        disablePayNowButton()
    }

    fun disablePayNowButton() {
        payNowButton.isEnabled = false
    }

    /**
     * Reverses the loader layout: pay controls visible, footer title and footer container gone,
     * and the bottom container wrapping its content again.
     */
    fun showPayContainer() {
        payContainer.visibility = View.VISIBLE
        bankIcon.visibility = View.VISIBLE
        changeButton.visibility = View.VISIBLE
        payNowButton.visibility = View.VISIBLE
        footerImagePay.visibility = View.VISIBLE
        footerTitle.visibility = View.GONE
        bottomContainer.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        footerContainer.visibility = View.GONE
    }

    /**
     * Checks the type of actionData in a fixed order: payment, image-text sheet, international
     * update, generic sheet, then by actionType. The first match wins.
     */
    fun handleClickAction(it: ActionItemData) {
        // The payment is made with the current note text, which may be null or empty.
        if (it.actionData is MakePaymentActionItem) {
            (it.actionData as? MakePaymentActionItem)?.let { item ->
                viewModel.makePayment(item, noteLabel.inputEditText.text?.toString())
            }
        } else if (it.actionData is ImageTextData) {
            (it.actionData as? ImageTextData)?.let { imageTextData ->
                imageTextData.dismissBottomSheetOnClick = true
                // The sheet is shown in the child fragment manager, so it is tied to this
                // fragment's lifecycle.
                UpiGenericBottomSheetWithoutRV.newInstance(imageTextData)
                    .show(childFragmentManager, "GenericBottomSheetWithoutRV")
            }
        } else if (it.actionData is UpdateInternationalActionItem) {
            viewModel.updateInternationalPayment(it.actionData as UpdateInternationalActionItem)
        } else if (it.actionData is UpiGenericBottomSheetData) {
            openGenericBottomSheet(it)
        } else if (it.actionType != "dismiss_page" && it.actionType != "upi_redirection_action") {
            if (isAdded) {
                activity?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }?.let { activity ->
                    UpiUtils.handleActionItem(activity, it)
                }
            }
        } else {
            // For those two action types, an open generic sheet (found by the tag
            // openGenericBottomSheet uses) is dismissed first. Then any ActionItemData nested in
            // actionData is handled recursively; without a sheet, the action itself goes to
            // UpiUtils.
            val bottomSheet: UpiGenericBottomSheet? =
                childFragmentManager.findFragmentByTag("GenericBottomSheet") as? UpiGenericBottomSheet
            if (bottomSheet != null) {
                bottomSheet.dismiss()
                (it.actionData as? ActionItemData)?.let { nextAction ->
                    handleClickAction(nextAction)
                }
            } else if (isAdded) {
                activity?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }?.let { activity ->
                    UpiUtils.handleActionItem(activity, it)
                }
            }
        }
    }

    /**
     * Shows a generic bottom sheet and reacts when the user picks an option in it.
     */
    fun openGenericBottomSheet(it: ActionItemData) {
        if (it.actionData is UpiGenericBottomSheetData) {
            val sheetData = it.actionData as UpiGenericBottomSheetData
            // A missing initialHeightPercent defaults to 2 and is written back into the sheet data
            // itself.
            sheetData.initialHeightPercent = sheetData.initialHeightPercent ?: 2
            val bottomSheet = UpiGenericBottomSheet.newInstance(sheetData)
            bottomSheet.radioButtonCallback = object : ZRadioButton4View.Interaction {
                override fun onRadioButtonClicked(data: ZRadioButton4Data?) {
                    data?.let {
                        if (data.isSelected) {
                            (data.clickAction?.actionData as? UpiChangeBankAccountItem)?.let { changeBankData ->
                                bankIcon.loadImageWithDefaults(changeBankData.left_image)
                                bankNameAndNumber.setTextDataWithDefaults(changeBankData.title)

                                (payNowButton.currentData?.clickAction?.actionData as? MakePaymentActionItem)?.let { action ->
                                    (changeBankData.postback_params?.let { JSONObject(it) })?.let { js ->
                                        val json = JSONObject(action.postParams)
                                        // getJSONObject needs an "account" object in the postback
                                        // params.
                                        json.put("account", js.getJSONObject("account"))
                                        action.postParams = json.toString()
                                    }
                                }
                            }
                        }
                        // The view model is told about every clicked option, selected or not, and
                        // the sheet is closed after each click.
                        viewModel.onRadioButtonSelected(data)
                        bottomSheet.dismiss()
                    }
                }

                // No-op: this callback needs no work when a click begins.
                override fun onClickStarted() {
                }
            }
            // This tag is the one handleClickAction looks up to dismiss the sheet before running a
            // follow-up action.
            bottomSheet.show(childFragmentManager, "GenericBottomSheet")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the root takes no layout params from the container.
        val root: View = View.inflate(context, R.layout.payments_fragment_pay_info_page, null)

        // Every lateinit view field is bound here; onViewCreated and onActivityCreated depend on
        // these assignments.
        title = root.findViewById(R.id.title)
        upiId = root.findViewById(R.id.upi_id)
        subtitle1 = root.findViewById(R.id.subtitle1)
        subtitle2 = root.findViewById(R.id.subtitle2)
        convertedAmountTitle = root.findViewById(R.id.convertedAmountTitle)
        convertedAmountTv = root.findViewById(R.id.convertedAmount)
        subtitle2 = root.findViewById(R.id.subtitle2)
        amount = root.findViewById(R.id.amount)
        amountPrefix = root.findViewById(R.id.amount_prefix)
        noteLabel = root.findViewById(R.id.amount_label)
        bankIcon = root.findViewById(R.id.iconImageView)
        bankNameAndNumber = root.findViewById(R.id.bank_name_number_textView)
        changeButton = root.findViewById(R.id.change_button)
        payNowButton = root.findViewById(R.id.pay_now_button)
        imageView = root.findViewById(R.id.image)
        footerImagePay = root.findViewById(R.id.footer_image_pay)
        payUsingTextView = root.findViewById(R.id.pay_using)
        payContainer = root.findViewById(R.id.payContainer)
        footerContainer = root.findViewById(R.id.footer_container)
        bottomContainer = root.findViewById(R.id.bottom_container)
        crossIcon = root.findViewById(R.id.left_icon)
        footerLottieView = root.findViewById(R.id.footer_lottie_view)
        footerTitle = root.findViewById(R.id.footerTitle)
        checkBoxTopSeparator = root.findViewById(R.id.checkbox_top_separator)
        checkBoxBottomSeparator = root.findViewById(R.id.checkbox_bottom_separator)
        checkBox = root.findViewById(R.id.checkbox)
        noContentView = root.findViewById(R.id.no_content_view)
        return root
    }

    /**
     * The same observer instance is subscribed in onCreate and unsubscribed in onDestroy, so the
     * two calls match.
     */
    val eventListener = ScreenStateObserver(this, 8)

    /**
     * Tells the host sheet to keep a fixed height.
     */
    override fun shouldFixSheetHeight() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed for the fragment's whole lifetime, which is longer than the view's.
        EventBus.subscribe(UpiPayInfoPageEvent, eventListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unsubscribe(UpiPayInfoPageEvent, eventListener)
    }

    /**
     * No-op: nothing needs to happen when a sheet appears.
     */
    override fun onSheetShown() {
    }

    /**
     * Unlike onActionSelected, this callback needs a non-null item.
     */
    override fun onActionItemClick(actionItemData: ActionItemData?) {
        handleClickAction(actionItemData!!)
    }

    /**
     * No-op: sheet messages are ignored.
     */
    override fun onSheetMessage(message: String?) {

    }

    /**
     * No-op: hiding a sheet needs no work here.
     */
    override fun onSheetHidden() {

    }

    /**
     * No-op: the dismissal without a dialog needs no cleanup.
     */
    override fun onSheetDismissed() {

    }

    /**
     * Null selections are ignored, and any other selection is routed like a normal click; the
     * bitmap is not used.
     */
    override fun onActionSelected(actionItemData: ActionItemData?, bitmap: Bitmap?) {
        actionItemData?.let {
            handleClickAction(it)
        }
    }

    /**
     * Closes the given dialog when the sheet reports it dismissed.
     */
    override fun onSheetDismissed(dialog: DialogInterface?) {
        dialog?.dismiss()
    }


    companion object {
        /**
         * Compared with flowType to choose the converted amount in loader titles and the
         * adjust-pan keyboard mode.
         */
        private const val FLOW_TYPE_INTERNATIONAL_TXN = "INTERNATIONAL_TXN"
    }

}
