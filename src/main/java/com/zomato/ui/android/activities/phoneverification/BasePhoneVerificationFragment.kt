/*
 * Provides a base fragment for phone OTP verification: it reads its settings from the arguments
 * bundle, builds the header and the action buttons, and fills the OTP field from SMS text sent as
 * a local broadcast. onActivityCreated registers the receiver, starts a one-second countdown
 * timer, and then calls the subclass hooks fetchOtpDetails and setupUi. scheduleOtpSend and
 * OtpSendTask poll the server every five seconds through the main-thread handler. Polling stops
 * two minutes after the last request, and a "success" status is handed to the host activity.
 * onDestroyView stops polling, and onDestroy unregisters the receiver and cancels the timer.
 */
package com.zomato.ui.android.activities.phoneverification

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.application.zomato.R
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneRequest
import com.library.zomato.commonskit.phoneverification.viewmodel.PhoneVerificationViewModel
import com.library.zomato.commonskit.phoneverification.viewmodel.PhoneVerificationViewModelFactory
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsHostActivity
import com.zomato.ui.android.fragments.ZomatoFragment
import com.zomato.ui.android.nitro.editText.ZEditTextFinal
import com.zomato.ui.android.nitro.header.mvvm.viewholder.SectionHeaderViewHolder
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.atomiclib.atom.ZButton
import retrofit2.Call
import retrofit2.Response
import java.util.Timer

abstract class BasePhoneVerificationFragment : ZomatoFragment() {

    // Edit text to enter OTP id
    var otpEditText: ZEditTextFinal? = null

    // Timer driving the resend countdown.
    @JvmField var countdownTimer: Timer? = null

    // The instant (in seconds) when this fragment was created.
    @JvmField var startTimeSeconds: Long = 0

    /**
     * Created in onCreate on the calling thread's looper; it carries the polling posts, which
     * scheduleOtpSend and onDestroyView clear.
     */
    lateinit var handler: Handler

    // Verification Request id for OTP sending .
    var verificationRequestId: Int = 0

    // Verification code required for otp verification .
    @JvmField var verificationCode: String = ""

    // Api Service used to check the verification status.
    var apiService: PhoneVerificationApi? = null

    // Otp call.
    var otpCall: Call<PhoneVerificationResponse>? = null

    // Time of the last verification request. Polling stops two minutes after it.
    var lastRequestTimeMillis: Long = 0

    // Arguments passed to this fragment.
    @JvmField
    var arguments: Bundle? = null

    // Task that polls the verification status.
    var resendTask: OtpSendTask? = null
    /**
     * Set to true by both onDestroyView and onDestroy.
     */
    @JvmField var destroyed: Boolean = false
    @JvmField var otpSubmitted: Boolean = false

    /**
     * Set from getView() in onActivityCreated; startCountdown does nothing while it is null.
     */
    var rootView: View? = null

    // Title of verification screen
    var title: String? = null

    // Request type for this page
    var requestSource: String = ""

    /**
     * Replaced by each startCountdown call and cancelled in onDestroy.
     */
    var countdownTask: ResendCountdownTask? = null
    @JvmField var firstActionButton: ZButton? = null
    /**
     * When true the call button is shown; otherwise the edit-number alternate button is shown.
     */
    var ivrVerificationFlag: Boolean = false
    @JvmField var secondActionButton: ZButton? = null
    var alternateActionButton: ZButton? = null

    // activity reference.
    @JvmField
    var activity: AppCompatActivity? = null

    /**
     * Fragment-scoped instance made in onCreate; submitPhoneVerification requires it to be set.
     */
    var viewModel: PhoneVerificationViewModel? = null

    // OTP variables
    var resId: Int = 0
    @JvmField var phoneNumber: String = ""
    @JvmField var countryId: String = ""
    @JvmField var enteredOtp: String = ""
    /**
     * Set once an SMS candidate has been written into the OTP field.
     */
    var otpAutoFilled: Boolean = false
    /**
     * Seconds shown on the retry and call buttons when a countdown starts.
     */
    @JvmField var retryIntervalSeconds: Int = 30
    /**
     * Defaults to 4 and is replaced by a nonzero "max_otp_length" argument, e.g. 6 means only
     * six-character candidates are auto-filled.
     */
    @JvmField var otpLength: Int = 4

    /**
     * Registered on LocalBroadcastManager for "sms-phone-verification-message" in
     * onActivityCreated and unregistered in onDestroy.
     */
    var smsReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            try {
                // If the intent has no extras the !! throws, and the outer catch logs it.
                val messageSender =
                    intent.extras!!.getString("verification_message")
                if (!TextUtils.isEmpty(messageSender)) {
                    onSmsReceived()
                    // The subclass decides how candidate codes are pulled out of the message text.
                    val otpCandidates = messageSender?.let { extractOtpCandidates(it) }
                    if (otpCandidates != null && !otpCandidates.isEmpty()) {
                        for (j in otpCandidates.indices) {
                            // Candidates are compared after trimming and the first match wins;
                            // with otpLength 4 and candidates ["12345", "4821"], "4821" fills the
                            // field. enteredOtp keeps the untrimmed text.
                            if (otpCandidates[j].trim { it <= ' ' }.length == otpLength) {
                                otpAutoFilled = true
                                enteredOtp = otpCandidates[j]
                                otpEditText!!.setText(enteredOtp.trim { it <= ' ' })
                                try {
                                    // Its own try block keeps a keyboard failure from being
                                    // reported as a fill failure; the text is already set.
                                    KeyboardPaddingHelper.hideKeyboardForActivity(activity as Activity?)
                                } catch (e: Exception) {
                                    CrashReporter.logException(e)
                                }
                                break
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
    }

    /**
     * Subclass hooks: onCreateView calls prepareLayout before inflating; onActivityCreated calls
     * fetchOtpDetails and then setupUi after the countdown starts; the SMS receiver calls
     * onSmsReceived and extractOtpCandidates.
     */
    abstract fun onOtpTimeout()
    abstract fun fetchOtpDetails()
    abstract fun onSmsReceived()
    abstract fun extractOtpCandidates(content: String): ArrayList<String>?
    abstract fun prepareLayout()
    abstract fun onCallClicked()
    abstract fun onEditNumberClicked()
    abstract fun onResendClicked()
    abstract fun setupUi()

    /** region lifecycle methods */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // The host must be an AppCompatActivity, or this cast throws.
        this.activity = activity as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Whole seconds since the epoch.
        startTimeSeconds = System.currentTimeMillis() / 1000
        handler = Handler()
        viewModel =
            ViewModelProvider(this, PhoneVerificationViewModelFactory())
                .get(PhoneVerificationViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        // Runs before inflation, so it cannot touch the new view.
        prepareLayout()
        val view = inflater.inflate(R.layout.zpayments_wallet_create, container, false)
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        rootView = view
        // The fragment must have an arguments bundle, because every read below uses !!.
        arguments = getArguments()
        verificationRequestId = arguments!!.getInt("verification_request_id", 0)
        verificationCode = arguments!!.getString("verification_code", "")
        resId = arguments!!.getInt("res_id")
        ivrVerificationFlag = arguments!!.getBoolean("ivr_verification_flag")
        phoneNumber = arguments!!.getString("verfication_phone", "")
        countryId = arguments!!.getString("verification_country_id", "")
        title = arguments!!.getString("title")
        // 0 (also the value when the key is missing) keeps the default length.
        val optLengthFromBundle = arguments!!.getInt("max_otp_length")
        if (optLengthFromBundle != 0) {
            otpLength = optLengthFromBundle
        }
        LocalBroadcastManager.getInstance(activity!!.applicationContext)
            .registerReceiver(smsReceiver, IntentFilter("sms-phone-verification-message"))
        val headerVH = SectionHeaderViewHolder(rootView!!.findViewById(R.id.header))
        headerVH.titleView.text = ResourceHelper.getString(R.string.ui_kit_verification_prompt)
        headerVH.subtitleView.visibility = View.GONE
        otpEditText = rootView!!.findViewById(R.id.zetf_enter_otp_4_digit)
        firstActionButton = rootView!!.findViewById(R.id.zukb_first_action)
        secondActionButton = rootView!!.findViewById(R.id.zukb_second_action)
        alternateActionButton = rootView!!.findViewById(R.id.zukb_second_action_alternate)
        // A non-empty title is used as is; otherwise the message is formatted with the phone
        // number.
        val description =
                if (title != null && !title!!.isEmpty()) title else getString(R.string.ui_kit_verification_code_message, phoneNumber)
        (rootView!!.findViewById(R.id.ntv_page_desc) as NitroTextView).text = description
        firstActionButton!!.setText(ResourceHelper.getStringWithInt(R.string.ui_kit_retry_in, 30))
        secondActionButton!!.setText(ResourceHelper.getStringWithInt(R.string.ui_kit_call_in, 30))
        alternateActionButton!!.setText(ResourceHelper.getString(R.string.ui_kit_edit_phone_number))
        otpEditText!!.setTextWatcher(OtpTextWatcher(this))
        firstActionButton!!.setOnClickListener(ResendOtpClickListener(this))
        secondActionButton!!.setOnClickListener(CallMeClickListener(this))
        alternateActionButton!!.setOnClickListener(SubmitClickListener(this))
        // Focuses the inner EditText, restarts its input connection and shows the keyboard so the
        // code can be typed at once.
        otpEditText!!.textInput.editText?.requestFocus()
        // Restart the input connection on the OTP field and bring up the keyboard
        val currentActivity: Activity? = activity
        val editText = otpEditText
        if (currentActivity != null && editText != null) {
            val inputMethodManager =
                currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.restartInput(editText)
            KeyboardPaddingHelper.showKeyboardForActivity(currentActivity)
        }

        if (ivrVerificationFlag) {
            secondActionButton!!.visibility = View.VISIBLE
            alternateActionButton!!.visibility = View.GONE

        } else {
            secondActionButton!!.visibility = View.GONE
            alternateActionButton!!.visibility = View.VISIBLE
        }

        // The countdown starts before the subclass hooks run, so they see the buttons already
        // disabled.
        startCountdown()
        fetchOtpDetails()
        setupUi()
    }

    override fun onDestroy() {
        destroyed = true
        // Uses the application context, matching the registration in onActivityCreated.
        LocalBroadcastManager.getInstance(activity!!.applicationContext).unregisterReceiver(smsReceiver)
        countdownTask?.cancel()
        countdownTimer?.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        destroyed = true
        // Drops pending OtpSendTask posts, so no further status check starts once the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
        // A cancelled call's failure callback returns without rescheduling.
        otpCall?.cancel()
        super.onDestroyView()
    }

    /**
     * Restarts polling: clears pending posts, creates the Retrofit service once, cancels any call
     * in flight and opens a new two-minute window. The task is built only on the first call, so
     * later calls keep polling the first url and body.
     */
    fun scheduleOtpSend(url: String, body: String) {
        handler.removeCallbacksAndMessages(null)
        if (apiService == null) {
            apiService = RetrofitHelper.createRetrofitService(PhoneVerificationApi::class.java, "Zomato")
        }
        if (otpCall != null) {
            otpCall!!.cancel()
        }
        if (resendTask == null) {
            resendTask = OtpSendTask(url, body)
        }
        lastRequestTimeMillis = System.currentTimeMillis()
        scheduleRetry()
    }

    /* Polls the verification status every 5 seconds until two minutes
    * have passed since the last request.*/
    fun scheduleRetry() {
        // Example: a request sent at time T is checked at about T+5s, T+10s and so on; a check
        // whose result arrives after T+120s schedules nothing further.
        if (System.currentTimeMillis() < lastRequestTimeMillis + 120000L) {
            handler.postDelayed(resendTask!!, 5000L)
        }
    }

    override fun canReload(): Boolean {
        return false
    }

    /**
     * Both the activity and the root view must be set, or nothing happens.
     */
    fun startCountdown() {
        if (activity == null || rootView == null) {
            return
        }
        if (firstActionButton == null || secondActionButton == null) {
            return
        }
        // Both buttons stay disabled and unclickable while the countdown runs.
        firstActionButton?.isClickable = false
        secondActionButton?.isClickable = false
        firstActionButton?.setEnabled(false)
        firstActionButton?.setText(ResourceHelper.getStringWithInt(R.string.ui_kit__retry_in, retryIntervalSeconds))
        secondActionButton?.setEnabled(false)
        secondActionButton?.setText(ResourceHelper.getStringWithInt(R.string.ui_kit_call_in, retryIntervalSeconds)
        )
        // Each call makes a new Timer; the task runs at once and then every second on the timer's
        // own thread.
        countdownTimer = Timer()
        countdownTask = ResendCountdownTask(this)
        countdownTimer!!.scheduleAtFixedRate(countdownTask, 0, 1000L)
    }

    //Function to submit phone verification
    fun submitPhoneVerification() {
        // Fills the request from the fields set in onActivityCreated and hands it to the view
        // model.
        val request = VerifyPhoneRequest()
        request.verificationType = requestSource
        request.phone = phoneNumber
        request.countryId = countryId
        // Falls back to "" when the fragment is not attached.
        request.packageName =
            if (getActivity() != null) getActivity()!!.applicationContext.packageName else ""
        request.resId = resId.toString()
        viewModel!!.verifyPhone(request)
    }

    /**
     * A task which asks the server whether the phone got verified and
     * schedules another check when it did not.
     */
    inner class OtpSendTask(private val url: String, private val body: String) :
        Runnable {
        override fun run() {
            // Each run makes a new call and stores it in otpCall, so onDestroyView and
            // scheduleOtpSend can cancel it.
            otpCall = apiService!!.isPhoneVerified(url, body, NetworkUtils.getLocaleParams())
            otpCall!!.enqueue(
                object : BaseRetrofitCallback<PhoneVerificationResponse>() {
                    override fun onFailureImpl(
                        call: Call<PhoneVerificationResponse>,
                        t: Throwable?) {
                        // Cancelled calls and a detached fragment end polling; any other failure
                        // tries again within the time window.
                        if (call.isCanceled || !isAdded) {
                            return
                        }
                        scheduleRetry()
                    }
                    override fun onResponseImpl(
                        call: Call<PhoneVerificationResponse>,
                        response: Response<PhoneVerificationResponse>
                    ) {
                        val verifyPhoneResponse = response.body()!!.response
                        // A body with no response object is handled like a network failure, so
                        // polling continues.
                        if (verifyPhoneResponse == null) {
                            onFailureImpl(call, null)
                            return
                        }
                        // When the fragment is detached the response is ignored and polling stops.
                        if (isAdded) {
                            // Only the exact status "success" ends polling, and it requires the
                            // host to be a PersonalDetailsHostActivity.
                            if ("success" == verifyPhoneResponse.status) {
                                (activity as PersonalDetailsHostActivity).onDetailsSaved(url, body)
                            } else {
                                scheduleRetry()
                            }
                        }
                    }
                }
            )
        }
    }
}
