/*
 * Shows a bottom sheet where the user types an OTP, built from an OtpBottomSheetData handed over
 * through fragment arguments by create. onCreate reads that data back, onCreateDialog opens the
 * sheet fully expanded, and onViewCreated binds the views, fills in the title and subtitle,
 * configures the OTP field and starts the resend countdown held in OtpBottomSheetViewModel. Each
 * countdown value is pushed to countDownValueObserver, which rewrites the resend label and
 * switches the button on or off. On dismissal the sheet tracks the event, forwards the dismiss
 * action to the hosting activity, restarts the countdown and hides the keyboard.
 */
package com.application.zomato.otpBottomSheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.language.sideProfile.ActionClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.atom.ZOtpEditText
import com.application.zomato.R
import com.zomato.commons.logging.CrashReporter
import okhttp3.Request

class OTPBottomSheet : BaseBottomSheetProviderFragment(), ApiCallActionListener {
    companion object Launcher {
        /**
         * The data is stored under the "init_model" key that onCreate reads; a sheet built any
         * other way gets a null bottomSheetData and hides its title and subtitle.
         */
        fun create(bottomSheetController: OtpBottomSheetData): OTPBottomSheet {
            val otpBottomSheet = OTPBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable("init_model", bottomSheetController)
            otpBottomSheet.arguments = bundle
            return otpBottomSheet
        }
    }

    /**
     * Null when the arguments hold no OtpBottomSheetData, so every reader goes through safe calls.
     */
    var bottomSheetData: OtpBottomSheetData? = null
    lateinit var dataContainer: LinearLayout
    lateinit var titleTV: ZTextView
    lateinit var subtitleTV: ZTextView
    lateinit var crossButtonContainer: FrameLayout
    lateinit var otpEditText: ZOtpEditText
    lateinit var resendOTPButton: ZButtonWithLoader
    lateinit var confirmButton: ZButtonWithLoader
    /**
     * Template taken from otpButtonData.subtext, in which the observer replaces "%s" with the
     * remaining countdown value; when it is null the resend label is blank.
     */
    var buttonSubtext: String? = null
    /**
     * In seconds. It is set to 30 when otpSnippetData gives none and stays null without
     * otpSnippetData, in which case each startCountDown call falls back to 30_000 ms.
     */
    var waitingTime: Int? = null

    /**
     * Scoped to this fragment and created lazily, so the first access must come after the fragment
     * is attached.
     */
    val viewModel: OtpBottomSheetViewModel by lazy {
        ViewModelProvider(this)[OtpBottomSheetViewModel::class.java]
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data is read from the arguments, which are kept across recreation.
        val bundle = arguments
        // The style has to be set here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.EditTextBottomSheet)
        // The as? cast gives null instead of throwing when the stored value has another type.
        bottomSheetData = bundle?.getSerializable("init_model") as? OtpBottomSheetData
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            // With skipCollapsed set, the sheet opens expanded and hides without stopping at a
            // collapsed height.
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(context, R.layout.layout_otp_bottom_sheet, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        dataContainer = view.findViewById(R.id.dataContainer)
        otpEditText = view.findViewById(R.id.otp_edit_text)
        titleTV = view.findViewById(R.id.title)
        subtitleTV = view.findViewById(R.id.subtitle)
        resendOTPButton = view.findViewById(R.id.resendOTPButton)
        confirmButton = view.findViewById(R.id.confirmButton)
        ResourceHelper.logger?.getTrackingProvider()?.let {
            it.trackImpression(bottomSheetData)
        }
        otpEditText.addTextChangedListener(OtpTextWatcher(this))
        // The lambda runs only while the fragment is attached to a live activity; it hides the
        // keyboard, restarts the countdown and dismisses the sheet.
        BottomSheetUtils.setupBottomSheet(
            dialog,
            dataContainer,
            crossButtonContainer,
            null
        ) {
            if (isSafeAdded()) {
                Launcher.run {
                    if (isSafeAdded()) {
                        hideKeyboard()
                    }
                    // Seconds become milliseconds: a waitingTime of 45 gives 45_000, and null
                    // gives 30_000.
                    viewModel.startCountDown(waitingTime?.times(1000)?.toLong() ?: 30_000L)
                    dismiss()
                }
            }
        }
        confirmButton.setLoading(false)
        resendOTPButton.setLoading(false)
        // The second argument is the enabled flag that picks styleButton's colours.
        styleButton(confirmButton, confirmButton.isLoading == true, "solid", "large", "Submit")
        confirmButton.progressBartColor = ColorData("white", "500")
        styleButton(resendOTPButton, resendOTPButton.isLoading == true, "text", "medium", "Resend OTP")
        resendOTPButton.progressBartColor = ColorData("red", "500")

        setupClickListeners()
        viewModel.countDownValue.observe(this, ::countDownValueObserver)

        val title = bottomSheetData?.title
        // A missing title hides the view, so it takes no space.
        if (bottomSheetData != null && title != null) {
            titleTV.setMarkdownTextDataWithDefaults(
                ZTextData.create(textData = title, type = 56, colorRes = R.color.sushi_grey_900)
            )
        } else {
            titleTV.hide()
        }

        val subtitle = bottomSheetData?.subtitle
        if (bottomSheetData != null && subtitle != null) {
            subtitleTV.setMarkdownTextDataWithDefaults(
                ZTextData.create(textData = subtitle, type = 13, colorRes = R.color.sushi_grey_700)
            )
        } else {
            subtitleTV.hide()
        }
        // Without otpSnippetData the field keeps its layout defaults and no countdown starts here.
        bottomSheetData?.otpSnippetData?.let {
            waitingTime = it.waitingTime ?: 30
            otpEditText.numItems = it.length ?: 6
            // Only "numeric" gives a number keyboard; any other value, or null, gives text input.
            otpEditText.inputType = when(it.type) {
                "numeric" -> InputType.TYPE_CLASS_NUMBER
                else      -> InputType.TYPE_CLASS_TEXT
            }
            // The countdown starts on open only when button data is present.
            it.otpButtonData?.let { buttonData ->
                buttonData.text
                buttonSubtext = buttonData.subtext
                viewModel.startCountDown(waitingTime?.times(1000)?.toLong() ?: 30_000L)
            }
        }
        // The field takes focus before the keyboard is requested, so the input goes to the OTP
        // boxes.
        otpEditText.requestFocus()
        val imm = otpEditText.context?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.showSoftInput(otpEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun setupClickListeners() {
        // Resend only restarts the countdown, which disables the button again through the
        // observer.
        resendOTPButton.setOnClickListener {
            viewModel.startCountDown(waitingTime?.times(1000)?.toLong() ?: 30_000L)
        }
        // Confirm only hides the keyboard.
        confirmButton.setOnClickListener {
            hideKeyboard()
        }
    }

    /**
     * Enabled buttons get a red 600 background, with red 600 text for non-solid types and white
     * 600 text for solid ones; disabled buttons get grey 300 text on grey 100. A solid enabled
     * button is therefore white on red, and a null text shows "Submit".
     */
    fun styleButton(buttonWithLoader: ZButtonWithLoader, enabled: Boolean, type: String?, size: String?, text: String?) {
        buttonWithLoader.setButtonData(
            ButtonData().apply {
                this.type = type
                this.size = size
                this.text = text ?: "Submit"
                // takeIf returns null for "solid", so the elvis falls through to white.
                color = if (enabled) ColorData(
                    "red",
                    "600"
                ).takeIf { type != "solid" } ?: ColorData("white", "600")
                else ColorData(
                    "grey",
                    "300"
                )
                bgColor = if (enabled) ColorData("red", "600")
                else ColorData("grey", "100")
            }
        )
    }

    /**
     * Called when timer's value changes
     * */
    private fun countDownValueObserver(value: Long) {
        // For example, the subtext "Resend in %s" with value 12 gives "Resend in 12"; the button
        // stays disabled while the value is above 0 and is enabled at 0.
        resendOTPButton.text = buttonSubtext?.replace("%s", value.toString()) ?: ""
        if (value>0) {
            resendOTPButton.isEnabled = false
        } else {
            resendOTPButton.isEnabled = true
        }
    }

    /**
     * These ApiCallActionListener callbacks do nothing.
     */
    override fun onSuccess(actionResponse: ApiCallActionResponse?) {
    }

    override fun onFailure(actionResponse: ApiCallActionResponse?, t: Request?) {
    }

    override fun onStarted() {
    }

    /**
     * GONE removes the view from layout as well as hiding it.
     */
    fun View.hide() {
        visibility = View.GONE
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The steps run in order: tracking the dismiss data, passing its click action to the
        // activity when it implements ActionClickListener (null if missing), restarting the
        // countdown, then closing.
        ResourceHelper.logger?.getTrackingProvider()?.let {
            it.trackClick(bottomSheetData?.dismissData)
        }
        (activity as? ActionClickListener)?.onActionClicked(bottomSheetData?.dismissData?.clickAction)
        viewModel.startCountDown(waitingTime?.times(1000)?.toLong() ?: 30_000L)
        super.onDismiss(dialog)
        if (isSafeAdded()) {
            hideKeyboard()
        }
    }

    /**
     * True only when the fragment is added and its activity is neither finishing nor destroyed.
     */
    fun Fragment.isSafeAdded(): Boolean {
        return when {
            isAdded -> {
                this.activity?.let { activity ->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity
                    } else {
                        null
                    }
                } != null
            }
            else -> false
        }
    }

    fun Fragment.hideKeyboard() {
        try {
            // A null context makes the cast throw; the exception is caught and logged rather than
            // crashing.
            val inputMethodManager = this.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(this.view?.rootView?.windowToken, 0)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }
}
