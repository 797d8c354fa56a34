/*
 * Collects a card payment OTP, either typed by the user or read from an SMS through the SMS User
 * Consent API, and hands it to NativeOTPActivityViewModel for submission. onCreate reads the
 * nested "init_bundle" extra, picks either a fixed-length box or a free-form field, and seeds the
 * view model's LiveData with texts, resend limits and the timer. It then attaches the text
 * watchers, click listeners and observers. When Play Services is available and autofill is
 * enabled, onResume registers smsReceiver and starts a consent request, while onPause, submitOtp
 * and a successful autoread unregister it, with receiverRegistered tracking which state holds. A
 * received SMS opens the system consent screen, and onActivityResult pulls the OTP out of the
 * message with a regex supplied in the bundle.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarType3ClickListener
import java.lang.ref.WeakReference
import java.util.regex.Pattern
import payments.zomato.atoms.PaymentsButtonWithLoader
import payments.zomato.atoms.PaymentsOtpEditTextBox
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.cards.recachecard.CardCvvClickListener
import payments.zomato.paymentkit.common.ViewModelFactory
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPInitModel
import payments.zomato.paymentkit.nativeotp.utils.ViewTextModel
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPActivityViewModel
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.ui.android.dialogs.CustomDialog
import payments.zomato.ui.android.utils.KeyboardUtils

class NativeOTPActivity : BaseActivity() {
    var initBundle: Bundle? = null
    var otpInputField: ZTextInputField? = null
    var otpEditBox: PaymentsOtpEditTextBox? = null
    var confirmButton: PaymentsButtonWithLoader? = null
    var resendButton: ZTextView? = null
    var bankLogo: ZRoundedImageView? = null
    var bankMessage: ZTextView? = null
    var timeText: ZTextView? = null
    var confirmButtonLoader: PaymentsButtonWithLoader? = null
    var messageText: ZTextView? = null
    var noContentView: PaymentsNoContentView? = null
    lateinit var errorContainer: LinearLayout
    lateinit var errorText: ZTextView
    var bankNameText: ZTextView? = null
    var viewModel: NativeOTPActivityViewModel? = null
    /**
     * Guards every registerReceiver and unregisterReceiver call, so the receiver is never
     * registered twice and never unregistered when absent, since unregistering an unknown receiver
     * throws IllegalArgumentException.
     */
    var receiverRegistered = false
    /**
     * Set only when the bundle gives a nonzero native_otp_length, and reported as data3 in
     * trackEvent.
     */
    var otpLength: Int? = null
    /**
     * Length of the regex match taken from an autoread SMS, reported as data4 in trackEvent.
     */
    var autoReadLength: Int? = null
    var flagEnabled: Boolean? = null
    /**
     * Request code for the SMS consent activity, which must differ from
     * NATIVE_OTP_BACKPRESSED_VERIFY so that onActivityResult can tell the two results apart.
     */
    val consentRequestCode = 1

    /**
     * Clears focus and then requests it again, so the view gains focus afresh, and asks the input
     * method to show. If showSoftInput returns false, it falls back to making the keyboard visible
     * through the window's soft input mode.
     */
    fun focusAndShowKeyboard(view: EditText?) {
        view.let {
            it?.clearFocus()
        }
        view.let {
            it?.requestFocus()
        }
        view?.let { v ->
            window.run {
                if (v.requestFocus()) {
                    val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val baseTokenInitialized = imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
                    if (!baseTokenInitialized) {
                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Request code that RedirectionAction uses when opening the payment web view;
         * onActivityResult passes that result on to this activity's caller.
         */
        const val NATIVE_OTP_BACKPRESSED_VERIFY = 910
    }

    /**
     * Disables resend and the bank message link while the OTP is submitted, and stops listening
     * for SMS so that a late message cannot open the consent screen over the submission.
     */
    fun submitOtp(otp: String) {
        this.trackEvent("SDKNativeOtpSubmitTapped")
        resendButton?.isEnabled = false
        bankMessage?.isEnabled = false
        if (this.receiverRegistered) {
            this.unregisterReceiver(smsReceiver)
            this.receiverRegistered = false
        }
        viewModel?.submitOtp(otp)
    }

    /**
     * Receives the SMS Retriever broadcasts that follow startSmsUserConsent calls in onResume and
     * onActivityResult.
     */
    val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus: Status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                // While a submission is loading, later SMS broadcasts are only tracked and then
                // ignored.
                if (viewModel?.isLoading?.value == true) {
                    PaymentTrackingHelper2.trackEventWithOptionals(
                        "SDKNativeOtpMultipleSMS",
                        this@NativeOTPActivity.initBundle?.getString("track_id"))
                    return
                }

                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // On SUCCESS the broadcast carries a consent intent, and launching it
                        // shows the system prompt, whose result returns to onActivityResult under
                        // consentRequestCode.
                        val consentIntent = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        if (consentIntent != null) {
                            try {
                                startActivityForResult(consentIntent, consentRequestCode)
                            } catch (exception: ActivityNotFoundException) {
                                trackEvent("SDKNativeOtpUserConsentException")
                            } catch (exception: Exception) {
                                exception.message
                                trackEvent("SDKNativeOtpIntentNotValid")
                            }
                        }
                    }

                    // A timeout is only tracked, and no new consent request is started here.
                    CommonStatusCodes.TIMEOUT -> {
                        trackEvent("SDKNativeOtpUserConsentTimeout")
                    }
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_native_otp)
        setUpToolbar("")
        viewModel = ViewModelProvider(this, ViewModelFactory { NativeOTPActivityViewModel() })
            .get(NativeOTPActivityViewModel::class.java)
        // All configuration comes from the nested bundle. If it is absent, initModel is never
        // assigned and startResendTimer is never called.
        initBundle = intent.extras?.get("init_bundle") as? Bundle
        otpEditBox = findViewById(R.id.nativeOTPEditBox)
        otpInputField = findViewById(R.id.renamedNativeOTPField)

        flagEnabled = initBundle?.getBoolean("")

        // getInt returns 0 for a missing key, so 0 selects the free-form field, while a value of 6
        // shows a six-cell box capped at six characters by LengthFilter.
        val otpLengthFromBundle = initBundle?.getInt("native_otp_length")
        if (otpLengthFromBundle != null && otpLengthFromBundle != 0) {
            otpInputField?.visibility = View.GONE
            otpEditBox?.visibility = View.VISIBLE
            otpEditBox?.numItems = otpLengthFromBundle
            otpEditBox?.filters = arrayOf<InputFilter>(android.text.InputFilter.LengthFilter(otpLengthFromBundle))
            otpLength = otpLengthFromBundle
            viewModel?.otpLength = otpLengthFromBundle
            focusAndShowKeyboard(otpEditBox)
        } else {
            otpInputField?.visibility = View.VISIBLE
            otpEditBox?.visibility = View.GONE
            focusAndShowKeyboard(otpInputField?.editText)
        }

        confirmButton = findViewById(R.id.renamedNativeOTPConfirm)
        resendButton = findViewById(R.id.renamedNativeOTPResend)
        bankLogo = findViewById(R.id.renamedNativeOTPBankLogo)
        bankMessage = findViewById(R.id.renamedNativeOTPBankMessage)
        timeText = findViewById(R.id.renamedNativeOTPTime)
        // Uses the same view id as confirmButton, so both fields refer to one button.
        confirmButtonLoader = findViewById(R.id.renamedNativeOTPConfirm)
        messageText = findViewById(R.id.renamedNativeOTPMessage)
        noContentView = findViewById(R.id.renamedoverlay_viewholder_renamed)
        errorContainer = findViewById(R.id.errorContainer)
        errorText = findViewById(R.id.errorText)
        bankNameText = findViewById(R.id.nativeOTPBankName)

        initBundle?.let { bundle ->
            viewModel?.let { viewModel ->
                viewModel.initModel = NativeOTPInitModel(
                    bundle.getString("order_id"),
                    bundle.getString("track_id"),
                    bundle.getString("checkout_url"),
                    bundle.getString("response_url"),
                    bundle.getString("amount"),
                    bundle.getString("source"),
                    bundle.getString("native_otp_message"),
                    bundle.getString("native_otp_bank_logo"),
                    bundle.getString("native_otp_footer"),
                    bundle.getBoolean("native_otp_show_resend_button"),
                    bundle.getBoolean("native_otp_show_redirection_message"),
                    bundle.getString("native_otp_bank_name")?:"",
                    bundle.getInt("native_otp_max_resend"),
                    bundle.getInt("native_otp_resend_timer"),
                    bundle.getString("native_otp_screen_title")?:"",
                    bundle.getString("native_otp_button_title")?:"",
                    bundle.getBoolean("")
                )
                // These values are seeded before the observers attach below, and LiveData hands
                // each observer the latest value once the activity starts, so the first render
                // reflects them.
                viewModel.otpValid.value = false


                // A missing message, bank message or logo URL falls back to a string resource or
                // to empty text, and the confirm label is the confirm string followed by the
                // amount string.
                viewModel.otpState.value = ViewTextModel(
                    viewModel.initModel.otpMessage
                            ?: this.application.getString(
                                    R.string.renamednative_otp_authenticate_payment
                            ),
                    this.application.getString(R.string.renamednative_otp_confirm) +
                            viewModel.initModel.amount,
                    this.application.getString(R.string.renamednative_otp_resend_sms),
                    viewModel.initModel.otpBankMessage
                            ?: this.application.getString(
                                    R.string.renamednative_otp_complete_bank_message
                            ),
                    viewModel.initModel.otpLogoUrl ?: "",
                        viewModel.initModel.bankName?:"",
                        viewModel.initModel.nativeOTPScreenTitle,
                        viewModel.initModel.nativeOTPButtonText
                    )

                // Uses the same bank message as otpState, but falls back to a different string
                // resource when it is null.
                viewModel.otpError.value = viewModel.initModel.otpBankMessage
                        ?: this.application.getString(R.string.renamednative_otp_complete_bank_link)
                viewModel.isResendAvailable.value = viewModel.initModel.showResend

                viewModel.isVerifyEnabled.value = viewModel.initModel.showRedirection


                // Missing resend-count and timer keys read as 0 through getInt, and both values
                // are assigned before startResendTimer runs.
                viewModel.remainingResends = viewModel.initModel.nativeOtpMaxResend

                viewModel.resendIntervalSeconds = viewModel.initModel.nativeOTPTimer

                viewModel.startResendTimer()
            }
        }
        this.intent?.getStringExtra("card_id")

        // The watcher goes on whichever input was made visible above, so typed text is reported
        // from one place only.
        if (otpInputField?.visibility == View.VISIBLE) {
            otpInputField?.editText?.addTextChangedListener(OtpInputWatcher(this))
        } else {
            otpEditBox?.addTextChangedListener(OtpTextWatcher(this))
        }

        resendButton?.setOnClickListener(SnackbarType3ClickListener(this, 11))
        confirmButton?.setOnClickListener(CardCvvClickListener(this, 2))

        // Every observer is bound to this activity's lifecycle, so none of them is called once the
        // activity is destroyed.
        viewModel?.otpState?.observe(this, NativeOtpContentObserver(this, 0))
        viewModel?.isResendEnabled?.observe(this, PaymentResultObserver(this, 0))
        viewModel?.isResending?.observe(this, LoaderObserver(this, 0))
        viewModel?.otpValid?.observe(this, NativeOtpContentObserver(this, 1))
        viewModel?.resendMessage?.observe(this, RedirectionObserver(this, 1))
        viewModel?.isLoading?.observe(this, SubmitStateObserver(this,1))
        viewModel?.redirectUrl?.observe(this, ResendObserver(this, 1))
        viewModel?.viewState?.observe(this, PaymentResultObserver(this, 1))
        viewModel?.timerText?.observe(this, LoaderObserver(this, 1))
        viewModel?.otpError?.observe(this, NativeOtpContentObserver(this, 2))
        viewModel?.isVerifyEnabled?.observe(this, RedirectionObserver(this, 0))
        viewModel?.isTimerExpired?.observe(this, SubmitStateObserver(this, 0))
        viewModel?.isResendAvailable?.observe(this, ResendObserver(this, 0))

        this.trackEvent("SDKNativeEnterOtpLoaded")
        // Records the page-opened step of the native OTP payment flow, keyed by track_id.
        PaymentTrackingHelper2.trackTransaction(
            eventName = AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW,
            flowState = AppOrderTransactionMetrics.FlowState.FLOW_STATE_PAGE_OPENED,
            flowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
            orderId = initBundle?.getString("track_id"),
            isCheckpostPayment = flagEnabled)
    }

    /**
     * Sends nothing when initBundle is missing. Otherwise it tags the event with track_id, the
     * configured OTP length (empty when unset) and the autoread length (null until an SMS match
     * occurs).
     */
    fun trackEvent(eventName: String) {
        if (initBundle != null) {
            PaymentTrackingHelper2.trackEvent(
                    eventName = eventName,
                    data1 = if (flagEnabled == true) "" else "",
                    data2 = initBundle?.getString("track_id"),
                    data3 = otpLength?.toString() ?: "",
                    data4 = autoReadLength?.toString())
        }
    }

    override fun onBackPressed() {
        // Requires track_id in initBundle, because the cast to the non-null String throws when it
        // is missing.
        val orderId: String = initBundle?.getString("track_id") as String

        val listener = WeakReference(CancellationDialogListener(this, orderId))

        listener.get()?.let { listener ->
            CustomDialog.Builder(this).apply {
                message = resources.getString(R.string.renamedpayment_cancel_transaction)
                positiveText = resources.getString(R.string.renamedyes)
                negativeText = resources.getString(R.string.renamedno)
                this.listener = listener
            }.create().setCancelable(false)
        }
        this.trackEvent("SDKNativeOtpBackPressed")
        KeyboardUtils.hideKeyboard(this)
    }

    /**
     * Cancels the view model's countdown and drops the reference, so the timer does not keep
     * ticking after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel?.countDownTimer?.let {
            it.cancel()
            viewModel?.countDownTimer = null
        }
    }

    /**
     * Uses the same condition as onResume, so the receiver is unregistered only when this activity
     * could have registered it. receiverRegistered also covers a receiver that submitOtp or an
     * autoread has already removed.
     */
    override fun onPause() {
        val shouldUseNativeOTPAutoread = (
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) ==
                        ConnectionResult.SUCCESS &&
                        initBundle?.getBoolean("native_otp_should_autofill") == true
                )
        if (shouldUseNativeOTPAutoread) {
            if (receiverRegistered) {
                unregisterReceiver(smsReceiver)
                receiverRegistered = false
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val shouldUseNativeOTPAutoread = (
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) ==
                        ConnectionResult.SUCCESS &&
                        initBundle?.getBoolean("native_otp_should_autofill") == true
                )
        // Registering with SEND_PERMISSION accepts broadcasts only from holders of the Play
        // Services permission, and passing a null sender to startSmsUserConsent matches an SMS
        // from any sender.
        if (shouldUseNativeOTPAutoread && !receiverRegistered) {
            val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
            receiverRegistered = true
            val client = SmsRetriever.getClient(this)
            client.startSmsUserConsent(null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The web view's result code and data go to this activity's caller unchanged, and the OTP
        // screen closes.
        if (requestCode == NATIVE_OTP_BACKPRESSED_VERIFY) {
            setResult(resultCode, data)
            finish()
        } else if (requestCode == consentRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                message?.let {
                    this@NativeOTPActivity.trackEvent("SDKNativeOtpAutoRead")
                    // The first whole match (group 0) of the bundle's regex is taken as the OTP.
                    // For example, pattern \d{6} on "Your OTP is 482913" yields "482913" and sets
                    // autoReadLength to 6. With no pattern or no match, nothing is filled and the
                    // receiver stays registered.
                    val pattern = initBundle?.getString("native_otp_autofill_regex")
                    if (pattern != null) {
                        val matcher = Pattern.compile(pattern).matcher(message)
                        if (matcher.find()) {
                            autoReadLength = matcher.group(0)?.length
                            if (otpInputField?.visibility == View.VISIBLE) {
                                otpInputField?.editText?.setText(matcher.group(0))
                                // Moves the cursor to the end of the filled text before confirm is
                                // clicked programmatically.
                                otpInputField?.editText?.let { view ->
                                    view.setSelection(otpInputField?.editText?.text?.toString()?.length ?: 0)
                                }
                                confirmButton?.performClick()
                            } else {
                                // The box path sets the text without clicking confirm.
                                otpEditBox?.setText(matcher.group(0))
                            }
                            if (receiverRegistered) {
                                unregisterReceiver(smsReceiver)
                                receiverRegistered = false
                            }
                        }
                    }
                }
            } else {
                // After a denial or an empty result, a new consent request starts so that a later
                // SMS can still prompt the user.
                val client = SmsRetriever.getClient(this)
                client.startSmsUserConsent(null)
                this@NativeOTPActivity.trackEvent("SDKNativeOtpUserConsentDenied")
            }
        }
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
    }
}
