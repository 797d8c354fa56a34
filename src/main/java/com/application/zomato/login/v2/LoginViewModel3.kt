/*
 * Drives the login screens: it holds the sign-in inputs and flags, turns the login kit's callback
 * results into loading states, toast and navigation actions, and runs the OTP retry countdown.
 * Each callback object first posts a Loading state in onStart. It then resets to Idle and emits a
 * LoginAction, restarts the countdown through startOtpTimer, or passes a verification response to
 * handleLoginResponse. handleLoginResponse either builds LoginDetails and calls onLoginSuccess,
 * which stores the user, updates analytics and ends with SkipLogin, or picks a follow-up screen
 * from the login case. The UI observes actionEventView, loadingStateView and the two timer views.
 */
package com.application.zomato.login.v2

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.login.LoginAnalytics
import com.application.zomato.login.LoginManager
import com.application.zomato.login.OauthManager
import com.appsflyer.AppsFlyerLib
import com.google.android.play.core.assetpacks.h1
import com.library.zomato.chat.UnifiedChatHelper
import com.library.zomato.commonskit.commons.CleverTapEvent
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.preferences.domain.PreferenceFlags
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.RpcResultHandler
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.AnalyticEvent
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.concurrency.ExecutorPools
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.edition.network.EditionTSPTokenFetcher
import com.zomato.karma.IntegrityEvent
import com.zomato.karma.KarmaSdk
import com.zomato.library.paymentskit.utils.PaymentTokenHelper
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.callbacks.LoginResponseCallback
import com.zomato.loginkit.callbacks.OtpLoginCallback
import com.zomato.loginkit.callbacks.OtpVerificationCallback
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.OtpLoginResponse
import com.zomato.loginkit.model.OtpResponse
import java.lang.ref.WeakReference

/**
 * The callback objects below read this instance's fields when they fire, so values such as
 * mobileNumber, userName, userEmail and countryCode must be set before the matching request
 * completes.
 */
class LoginViewModel3(private val repo: LoginSession) : ViewModel() {

    companion object {
        /**
         * Starting value for loginAttempt.
         */
        const val INITIAL_VALUE = 0

        /**
         * Reads the application context and country id on the calling thread, then fetches the
         * payments token on the init background executor so the caller is not blocked. A null
         * action is sent as an empty string.
         */
        fun runPostLoginTask(action: String?) {
            // The WeakReference lets the background task run without holding the context strongly.
            val weakReference = WeakReference<Context>(ZomatoApp.getInstance().applicationContext)
            val countryId = OrderUtils.countryId.toString()
            ExecutorPools.initBgExecutor.execute {
                PaymentTokenHelper.fetchPaymentsToken(
                    action.orEmpty(),
                    countryId,
                    weakReference
                )
            }
        }
    }

    // 1. State and Data Fields
    val zomatoApp = ZomatoApp.getInstance()
    /**
     * Set from fromSplash in setLoginParams; onSkipLoginClicked uses it to choose between guest
     * access and finishing the activity.
     */
    var isSkipLoginAllowed: Boolean = false
    var isDeepLinkFlow: Boolean = false
    /**
     * Chooses the success event name for LoginSource.EMAIL_LOGIN in onLoginSuccess.
     */
    var isDeeplinkLogin: Boolean = false
    var launchSource: String = ""
    var sourceString: String = ""
    var host: String? = ""
    /**
     * Overwritten with the response's identifierHash when handleLoginResponse receives a response
     * without an access token.
     */
    var identifierHash: String? = ""
    var shouldRedirect: Boolean = false
    var isCalvizoDeeplinkLogin: Boolean = false
    var userLocation: ZLatLng? = null
    /**
     * Null means no choice was recorded; the WhatsApp callback then sends it as an empty string.
     */
    var isWhatsAppConsent: Boolean? = null
    /**
     * Sent with the login_response analytics event and forwarded to the OTP verification screen.
     */
    var loginAttempt: Int = INITIAL_VALUE

    // User Credentials & Details
    var mobileNumber: String = ""
    /**
     * Passed to the email sign-up screen when the account is not registered, and copied into
     * WhatsApp responses as the name.
     */
    var userName: String? = ""
    /**
     * Replaces the user name in email OTP metadata and the email in WhatsApp responses.
     */
    var userEmail: String? = ""
    /**
     * Passed to the OTP verification screen, where null becomes an empty string.
     */
    var countryCode: String? = ""

    // 2. Event Mediators (State and Action Channels)

    // Single-Event Live Data for one-off actions (Toast, FragmentManager calls)
    val actionEvent: SingleEventLiveData<LoginAction> = SingleEventLiveData()
    /**
     * This is the same object as actionEvent, not a read-only copy, so observers of either one see
     * the same one-off events.
     */
    val actionEventView: SingleEventLiveData<LoginAction> = actionEvent

    // Mutable Live Data for persistent state (Loading, Timer status)
    val loadingState = MutableLiveData<PersonalDetailsUiState>(PersonalDetailsUiState.Idle)
    /**
     * Read-only view of loadingState. Each callback sets Loading in onStart and Idle when it
     * completes or fails.
     */
    val loadingStateView: LiveData<PersonalDetailsUiState> = loadingState

    /**
     * Becomes true once the current countdown ends; every call to startOtpTimer resets it to
     * false.
     */
    private val timerFinished = MutableLiveData<Boolean>(false)
    val timerFinishedView: LiveData<Boolean> = timerFinished

    /**
     * Holds the countdown as 00:SS and is written by startOtpTimer and by each tick.
     */
    private val timerText = MutableLiveData<String>("")
    val timerTextView: LiveData<String> = timerText

    // 3. Timer Logic
    private var otpTimer: OtpCountDownTimer? = null

    /**
     * Writes into the view model's private LiveData once per second. LiveData.setValue may only
     * run on the main thread, so the timer is expected to be created and started there.
     */
    private inner class OtpCountDownTimer(
        millisInFuture: Long,
        private val viewModel: LoginViewModel3
    ) : CountDownTimer(millisInFuture, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the remainder: 29998 ms left gives 29, shown as 00:29, and
            // 4200 ms gives 4, shown as 00:04.
            val seconds = millisUntilFinished.toInt() / 1000
            val secondsString = if (seconds < 10) "0$seconds" else seconds.toString()
            viewModel.timerText.value = "00:$secondsString"
        }

        /**
         * Sets timerFinished so observers can act when the countdown ends; the text keeps its last
         * tick value.
         */
        override fun onFinish() {
            viewModel.timerFinished.value = true
        }
    }

    /**
     * Emits LoginInitial so observers can return to the starting state.
     */
    fun resetState() {
        actionEvent.value = LoginAction.LoginInitial
    }

    /** The login activity handles BackPressed as a back press. */
    fun onNavigateBack() {
        actionEvent.value = LoginAction.BackPressed
    }

    /**
     * Shows the full duration at once, before the first tick, and clears timerFinished. For
     * example, 30 gives 00:30 and 5 gives 00:05.
     */
    fun startOtpTimer(countDown: Int) {
        var remainingTime = countDown
        val seconds = if (remainingTime < 10) "0$remainingTime" else remainingTime.toString()


        timerText.value = "00:$seconds"
        timerFinished.value = false

        // Converts seconds to milliseconds, multiplying as Int first: 30 gives 30000.
        val totalTimeMillis = (countDown * 1000).toLong()

        // An existing timer is cancelled and replaced with one for the new duration
        val timer = otpTimer
        // Cancelling stops the old timer's ticks from writing over the new countdown.
        if (timer != null) {
            timer.cancel()
        }
        otpTimer = OtpCountDownTimer(totalTimeMillis, viewModel = this)
        otpTimer?.start()
    }

    // 5. Factory Class
    class ViewModelFactory(private val repo: LoginSession) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always constructs LoginViewModel3 with the given repo, so the
            // cast to T is unchecked.
            return LoginViewModel3(repo) as T
        }
    }

    /**
     * Defaults to the LoginManager object and can only be replaced from inside this class.
     * onSkipLoginClicked uses it for guest login.
     */
    var loginManager: LoginManager = LoginManager
        private set

    /**
     * Used for OTP verification. On success it clears loading, logs a true result and hands the
     * response to handleLoginResponse.
     */
    val otpVerifyCallback = object : OtpVerificationCallback {
        override fun onStart() {
            // Posting Loading state
            loadingState.value = PersonalDetailsUiState.Loading(ResourceHelper.getString(R.string.verifying_otp))
        }

        override fun onOtpVerified(response: LoginOTPVerificationResponse) {
            loadingState.value = PersonalDetailsUiState.Idle

            LoginAnalytics.trackEvent(
                "email_otp_request_is_successful",
                "app_login",
                null,
                "true"
            )

            // Call common handler
            handleLoginResponse(response)
        }

        // Unlike the other error callbacks, no fallback text is used here, so a null message shows
        // no toast at all.
        override fun onError(errorMessage: String?, errorType: String?) {
            // Pass error message to UI
            if (errorMessage != null) {
                actionEvent.value = LoginAction.ShowToast(errorMessage)
            }
            loadingState.value = PersonalDetailsUiState.Idle

            LoginAnalytics.trackEvent(
                "email_otp_request_is_successful",
                "app_login",
                null,
                "false"
            )
        }
    }

    /**
     * Used when requesting an OTP. Success opens the verification screen with the response and the
     * current mobileNumber, loginAttempt and countryCode, so these must be set before the request.
     */
    val sendOtpCallback = object : LoginResponseCallback {
        override fun onStart() {
            loadingState.value = PersonalDetailsUiState.Loading(ResourceHelper.getString(R.string.sending_otp))
        }

        override fun onLoginResponse(response: OtpResponse) {
            loadingState.value = PersonalDetailsUiState.Idle

            // Send event to navigate
            actionEvent.value = LoginAction.StartOtpVerificationActivity(
                response,
                mobileNumber,
                loginAttempt,
                countryCode.orEmpty()
            )
        }

        override fun onError(errorMessage: String?, errorType: String?) {
            // A null or blank message is replaced by a generic error when the device is online and
            // by a no-internet message when it is offline; the other error callbacks repeat this
            // rule.
            val message = if (errorMessage.isNullOrBlank()) {
                if (NetworkUtils.isNetworkConnected(zomatoApp.applicationContext)) {
                    ResourceHelper.getString(R.string.something_went_wrong_generic)
                } else {
                    ResourceHelper.getString(R.string.app_no_internet_message)
                }
            } else {
                errorMessage
            }

            // Send toast action event
            actionEvent.value = LoginAction.ShowToast(message)

            loadingState.value = PersonalDetailsUiState.Idle
        }
    }

    /**
     * Used for the email credential check. A not_registered error type leads to sign-up on both
     * the success path and the error path.
     */
    val verifyCredsCallback = object : OtpLoginCallback {
        override fun onStart() {
            // Update Loading State
            loadingState.value = PersonalDetailsUiState.Loading(ResourceHelper.getString(R.string.verifying_creds))
        }

        override fun onOtpLoginResponse(response: OtpLoginResponse) {
            loadingState.value = PersonalDetailsUiState.Idle

            // User not registered
            if ("not_registered" == response.errorType) {
                // Send event to open sign-up fragment
                actionEvent.value = LoginAction.OpenEmailSignupFragment(userName.orEmpty())
            } else {
                // For a registered user it logs success. When metadata is present, it stamps
                // userEmail into it, starts the countdown from retryInterval and opens email
                // verification; without metadata nothing navigates.
                LoginAnalytics.sendLoginEvent("OtpSuccess", "Email")
                response.metaData?.let { metaData ->
                    metaData.userName = userEmail

                    // Start timer and send event to navigate
                    startOtpTimer(metaData.retryInterval)
                    actionEvent.value = LoginAction.OpenEmailVerificationFragment(metaData)
                }
            }
        }

        override fun onError(message: String?, errorType: String?) {
            loadingState.value = PersonalDetailsUiState.Idle

            // User not registered
            if ("not_registered" == errorType) {
                actionEvent.value = LoginAction.OpenEmailSignupFragment(userName.orEmpty())
            } else {
                val errorMessage = if (message.isNullOrBlank()) {
                    if (NetworkUtils.isNetworkConnected(zomatoApp.applicationContext)) {
                        ResourceHelper.getString(R.string.something_went_wrong_generic)
                    } else {
                        ResourceHelper.getString(R.string.app_no_internet_message)
                    }
                } else {
                    message
                }

                // Pass error message to UI
                actionEvent.value = LoginAction.ShowToast(errorMessage)

                // The raw message is logged, not the fallback text shown to the user, with a null
                // message or type sent as an empty string.
                LoginAnalytics.sendLoginEvent("OtpFail", "Email", message ?: "", errorType ?: "")
            }
        }
    }

    /**
     * Used for resending the OTP. It confirms with a toast and restarts the countdown from the
     * returned retryInterval.
     */
    val resendOtpCallback = object : OtpLoginCallback {
        override fun onStart() {
            loadingState.value = PersonalDetailsUiState.Loading(ResourceHelper.getString(R.string.resending_otp_string))
        }

        override fun onOtpLoginResponse(response: OtpLoginResponse) {
            loadingState.value = PersonalDetailsUiState.Idle

            actionEvent.value = LoginAction.ShowToast(ResourceHelper.getString(R.string.otp_sent_toast))
            // Cleared here as well as in startOtpTimer, so it is false even when no metadata
            // arrives to restart the timer.
            timerFinished.value = false

            response.metaData?.let { metaData ->
                startOtpTimer(metaData.retryInterval)
            }
            LoginAnalytics.sendLoginEvent("ResendOtpSuccess", "Email")
        }

        override fun onError(errorMessage: String?, errorType: String?) {
            val message = if (errorMessage.isNullOrBlank()) {
                if (NetworkUtils.isNetworkConnected(zomatoApp.applicationContext)) {
                    ResourceHelper.getString(R.string.something_went_wrong_generic)
                } else {
                    ResourceHelper.getString(R.string.app_no_internet_message)
                }
            } else {
                errorMessage
            }

            actionEvent.value = LoginAction.ShowToast(message)
            loadingState.value = PersonalDetailsUiState.Idle
        }
    }

    /**
     * Same flow as otpVerifyCallback, except that errors always show a toast using the shared
     * fallback text.
     */
    val emailOtpVerifyCallback = object : OtpVerificationCallback {
        override fun onStart() {
            // Update Loading State
            loadingState.value = PersonalDetailsUiState.Loading(ResourceHelper.getString(R.string.verifying_otp))
        }

        override fun onOtpVerified(response: LoginOTPVerificationResponse) {
            loadingState.value = PersonalDetailsUiState.Idle

            LoginAnalytics.trackEvent(
                "email_otp_request_is_successful",
                "app_login",
                null,
                "true"
            )

            handleLoginResponse(response)
        }

        override fun onError(errorMessage: String?, errorType: String?) {
            loadingState.value = PersonalDetailsUiState.Idle
            val message = if (errorMessage.isNullOrBlank()) {
                if (NetworkUtils.isNetworkConnected(zomatoApp.applicationContext)) {
                    ResourceHelper.getString(R.string.something_went_wrong_generic)
                } else {
                    ResourceHelper.getString(R.string.app_no_internet_message)
                }
            } else {
                errorMessage
            }
            actionEvent.value = LoginAction.ShowToast(message)

            LoginAnalytics.trackEvent(
                "email_otp_request_is_successful",
                "app_login",
                null,
                "false"
            )
        }
    }

    /**
     * Used for WhatsApp verification. userName and userEmail should be set beforehand, because
     * they overwrite the response's name and email.
     */
    val whatsAppVerifyCallback = object : OtpVerificationCallback {

        override fun onStart() {
            // Start Loading State
            loadingState.value = PersonalDetailsUiState.Loading(ResourceHelper.getString(R.string.verifying_creds))
        }

        override fun onOtpVerified(response: LoginOTPVerificationResponse) {
            loadingState.value = PersonalDetailsUiState.Idle

            // A missing id or consent value is sent as an empty string.
            val userId = response.id?.toString() ?: ""
            val consent = isWhatsAppConsent?.toString() ?: ""

            LoginAnalytics.trackEvent(
                "whatsapp_consent_tracking",
                userId,
                userName,
                consent
            )

            // The overwrite happens before handleLoginResponse, so the LoginDetails it builds
            // carry the locally entered name and email.
            response.name = userName
            response.email = userEmail

            // Call the common login handler
            handleLoginResponse(response)

            // Sets the preference-sheet flag whenever the sheet flag is on, without the new-user
            // check that onLoginSuccess applies.
            if (PreferenceFlags.isSheetShown) {
                SharedPrefs.putBoolean("show_preference_bottomsheet", true)
            }
        }

        override fun onError(errorMessage: String?, errorType: String?) {
            loadingState.value = PersonalDetailsUiState.Idle
            val message = if (errorMessage.isNullOrBlank()) {
                if (NetworkUtils.isNetworkConnected(zomatoApp.applicationContext)) {
                    ResourceHelper.getString(R.string.something_went_wrong_generic)
                } else {
                    ResourceHelper.getString(R.string.app_no_internet_message)
                }
            } else {
                errorMessage
            }
            actionEvent.value = LoginAction.ShowToast(message)
        }
    }

    // Callback for the multi-linked account email check
    val multiLinkedCallback = object : OtpLoginCallback {
        override fun onStart() {
            loadingState.value = PersonalDetailsUiState.Loading(ResourceHelper.getString(R.string.sending_email_for_verification))
        }

        // Starts the countdown and opens the multi-linked email OTP screen tagged multi_linked.
        // With no metadata, only the loading state and timerFinished change.
        override fun onOtpLoginResponse(response: OtpLoginResponse) {
            loadingState.value = PersonalDetailsUiState.Idle
            timerFinished.value = false

            // Start timer and send event to navigate to the multi-link email OTP fragment
            response.metaData?.let { metaData ->
                startOtpTimer(metaData.retryInterval)
                actionEvent.value = LoginAction.OpenMultiLinkEmailOtpFragment(metaData, "multi_linked")
            }
        }

        override fun onError(errorMessage: String?, errorType: String?) {
            val message = if (errorMessage.isNullOrBlank()) {
                if (NetworkUtils.isNetworkConnected(zomatoApp.applicationContext)) {
                    ResourceHelper.getString(R.string.something_went_wrong_generic)
                } else {
                    ResourceHelper.getString(R.string.app_no_internet_message)
                }
            } else {
                errorMessage
            }
            actionEvent.value = LoginAction.ShowToast(message)
            loadingState.value = PersonalDetailsUiState.Idle
        }
    }

    /**
     * Generic, so subclasses such as LoginOTPVerificationUserDetailResponse keep their type for
     * the is-checks in the login-case branch. An access token means the login succeeded; without
     * one, the login case selects the next screen.
     */
    fun <T : LoginOTPVerificationResponse> handleLoginResponse(response: T) {

        // 1. Track login response
        LoginAnalytics.trackEvent(
            "login_response",
            "app_login",
            mobileNumber,
            response.loginCase.toString(),
            loginAttempt.toString(),
            "",
            ""
        )

        // 2. Login with an access token, otherwise navigate by login case
        response.accessToken?.let { accessToken ->
            // Login Success Case

            val loginDetails = LoginDetails().apply {
                this.accessToken = accessToken
                email = response.email
                name = response.name
                thumb = response.thumb
                response.oauthToken?.let { this.oauthToken = it }

                // Handle ID logic
                response.id?.takeIf { it != 0 }?.let {
                    this.id = it
                }
                response.user?.takeIf { it.id != 0 }?.let {
                    this.id = it.id
                }
            }

            // Always reported as an OTP login, whichever callback delivered the response.
            onLoginSuccess(LoginSource.OTP, loginDetails)

            // Any login case other than 1, null included, sends an app_reinstall event flagged for
            // Firebase, carrying the user id and the stored ad_id, through registerCallback.
            if (response.loginCase != 1) {
                val communicator = h1.g
                val builder = AnalyticEvent.Builder()
                builder.firebase = true
                builder.eventName = "app_reinstall"
                builder.eventData = hashMapOf<String, Any>(
                    "user_id" to UserPrefsHelper.getUid(),
                    "ad_id" to SharedPrefs.getString("ad_id", "")
                )
                communicator.registerCallback(AnalyticEvent(builder))
            }
        } ?: run {

            // Failure/Navigation Cases
            response.identifierHash?.let { identifierHash = it }

            // A null login case leaves loginCaseEvent null; any other value yields Unit. So case
            // 2, or case 3 on a plain response, emits nothing and shows no toast.
            val loginCaseEvent = response.loginCase?.let { caseValue ->
                when (caseValue.toInt()) {
                    // Case 3 opens multi-linked account selection and case 1 opens personal
                    // details, each only when the response carries user details.
                    3 -> {
                        if (response is LoginOTPVerificationUserDetailResponse) {
                            // 3. Start MultiLinked account fragment
                            actionEvent.value = LoginAction.OpenMultiLinkedAccountFragment(response)
                        }
                    }
                    1 -> {
                        if (response is LoginOTPVerificationUserDetailResponse) {
                            // 4. Start PersonalDetails fragment
                            actionEvent.value = LoginAction.OpenPersonalDetailsFragment(response)
                        }
                    }
                }
                Unit
            }

            // 5. Show an error if no login case was returned
            if (loginCaseEvent == null) {
                actionEvent.value = LoginAction.ShowToast(ResourceHelper.getString(R.string.err_occurred))
            }
        }
    }

    /**
     * The analytics at the end run on every call, whichever branch was taken; fromSkipLoginTapped
     * only picks between the tap events and the bypass event.
     */
    fun onSkipLoginClicked(fromSkipLoginTapped: Boolean) {
        // 1. Skip Login / Guest Access Logic
        if (isSkipLoginAllowed) {

            if (OrderUtils.hasValidSession()) {
                // Case A: If a valid session exists, initiate guest login through LoginManager
                loginManager.fetchGuestLogin(
                    LoginFlowListenerImpl(this)
                )
            } else {
                // Case B: Otherwise, run post-login task and signal successful bypass to the UI
                runPostLoginTask("tapped_skiplogin")
                // The payments token fetch is queued in the background before the UI receives
                // SkipLogin.
                actionEvent.value = LoginAction.SkipLogin
            }
        } else {
            // 2. Skip Login NOT allowed. Signal the Activity to finish.
            actionEvent.value = LoginAction.FinishActivity()
        }

        // 3. Tracking and Logging
        if (fromSkipLoginTapped) {
            // Tap event for button click
            JumboLogger.trackUserEvent(
                "tapped_skiplogin",
                "login_page",
                "",
                "",
                "skiplogintapped"
            )
            // CleverTap event for button click
            CleverTapUtils.sendEvent(
                CleverTapTracker.createEvent(
                    "Skip_Login_Tapped"
                )
            )
        } else {
            // Bypass event for deep link or other override
            JumboLogger.trackUserEvent(
                "bypassed_login",
                "login_page",
                "",
                "",
                "bypasslogindeeplink"
            )
        }
    }

    // Call this method once from Fragment's initial setup to set non-observable values
    fun setLoginParams(
        fromSplash: Boolean,
        deepLinkFlow: Boolean,
        launchedVia: String,
        sourceString: String,
        host: String?,
        shouldRedirect: Boolean,
        userLocation: ZLatLng?,
        isCalvizoDeeplinkLogin: Boolean

    ) {
        // fromSplash is stored as the skip-login permission.
        this.isSkipLoginAllowed = fromSplash
        this.isDeepLinkFlow = deepLinkFlow
        this.launchSource = launchedVia
        this.sourceString = sourceString
        this.host = host
        this.shouldRedirect = shouldRedirect
        this.userLocation = userLocation
        this.isCalvizoDeeplinkLogin = isCalvizoDeeplinkLogin
    }

    /**
     * Runs for each successful login: it clears loading, stores the user, updates analytics and
     * ends by emitting SkipLogin. For EMAIL_SIGN_UP it returns early after opening email
     * verification, so the profile update, first-login event, cleanup and SkipLogin are skipped.
     */
    fun onLoginSuccess(source: LoginSource, loginDetails: LoginDetails) {

        loadingState.value= PersonalDetailsUiState.Idle

        UnifiedChatHelper.clearChatSession()
        // isNewUser on the details or on its user decides whether the preference bottom sheet flag
        // is saved.
        if ((loginDetails.isNewUser != null && loginDetails.isNewUser!!) ||
            (loginDetails.user != null && loginDetails.user!!.isNewUser!!)
        ) {
            if (PreferenceFlags.isSheetShown) {
                SharedPrefs.putBoolean("show_preference_bottomsheet", true)
            }
        }
        // Prefers a non-zero id on the details, then the user's id, then 0. So id 0 with user id 7
        // gives 7, and no id with no user gives 0.
        val id = loginDetails.id?.takeIf { it != 0 } ?: loginDetails.user?.id ?: 0


        // 2. Save User Details to SharedPrefsHelper
        SharedPrefs.putInt(id, "uid")
        SharedPrefs.putString("email", loginDetails.email)
        SharedPrefs.putString("username", loginDetails.name)
        SharedPrefs.putString("thumbUrl", loginDetails.thumb)
        SharedPrefs.putString("access_token", loginDetails.accessToken)
        // The phone number comes from this view model, not from loginDetails.
        SharedPrefs.putString("phone_number", mobileNumber)


        // 3. Update OAuthManager if token exists
        loginDetails.oauthToken?.let {
            // Saved only when an OAuth token came with the login.
            OauthManager.saveOauthToken(it , null,null)
        }

        SharedPrefs.putString("access_uuid", "")
        SharedPrefs.remove("access_uuid")

        // 4. AppsFlyer and CrashReporter
        AppsFlyerLib.getInstance().setCustomerUserId(UserPrefsHelper.getUid().toString())
        // The crash reporter gets the id resolved above.
        CrashReporter.setUserId(id.toString())
        CrashReporter.setUserName(loginDetails.name)

        // 5. CleverTap login event
        val loginChannel = source.toString()
        val loginEvent = CleverTapTracker.createEvent("Login_Successful")
        loginEvent.addProperty(null, "first_login")
        loginEvent.addProperty(loginChannel, "login_channel")
        CleverTapUtils.sendEvent(loginEvent)

        // Each branch logs its channel and returns a label, used later as the Source of the
        // first-signup event; unlisted sources yield an empty label.
        val analyticsSource = when (source) {
            LoginSource.GOOGLE -> {
                LoginAnalytics.trackLoginSuccess(
                    "google",
                    1
                )
                LoginAnalytics
                    .sendLoginEvent("LoginSuccess", "Google");
                "Google";
            }

            LoginSource.FACEBOOK -> {
                LoginAnalytics
                    .trackLoginSuccess("facebook", 1);
                LoginAnalytics
                    .sendLoginEvent("LoginSuccess", "Facebook");
                "Facebook"
            }

            LoginSource.EMAIL_LOGIN -> {
                LoginAnalytics
                    .trackLoginSuccess("mail", 1, "", 1, false)
                // isDeeplinkLogin chooses between the deeplink and the manual OTP success event.
                LoginAnalytics.sendLoginEvent(
                    if (isDeeplinkLogin) "api_deeplink_login_success" else "api_manual_otp_login_success",
                    "Email"
                );
                "Email"
            }

            LoginSource.EMAIL_SIGN_UP -> {
                LoginAnalytics
                    .trackLoginSuccess("mail", 1, "", 0, true);
                LoginAnalytics.sendLoginEvent(
                    "SignUpSuccess",
                    "Email"
                )
                // Sign-up continues with email verification: the metadata gets userEmail as its
                // user name, and the countdown starts from retryInterval.
                loginDetails.metaData?.let { metaData ->
                    metaData.userName = userEmail
                    startOtpTimer(metaData.retryInterval)
                    actionEvent.value = LoginAction.OpenEmailVerificationFragment(metaData)
                }
                return // Early return for sign-up as it opens a fragment
            }

            LoginSource.OTP -> {
                LoginAnalytics
                    .trackLoginSuccess("phone", 1);
                LoginAnalytics
                    .sendLoginEvent("LoginSuccess", "Phone");
                "Phone";
            }

            else -> {
                ""
            }
        }

        // 6. CleverTap Profile Update
        val profileProperties = CleverTapEvent.ProfilePropertiesMap()
            .identity(id)
            .email(loginDetails.email)
            .name(loginDetails.name)

        // The profile is sent only when the CleverTap instance exists.
        CleverTapUtils.cleverTapAPI?.onUserLogin(profileProperties)
        CleverTapUtils.sendEvent(CleverTapTracker.createEvent("Login_Success"))

        // FIRST_LOGIN defaults to true, so the first successful login sends o2_First_Signup and
        // stores false, and later logins skip it.
        if (SharedPrefs.getBoolean("FIRST_LOGIN", true)) {
            // O2 Tracking Logic
            val event = CleverTapTracker.createEvent("o2_First_Signup")
            event.addProperty(analyticsSource, "Source")
            CleverTapUtils.sendEvent(event)
            SharedPrefs.putBoolean("FIRST_LOGIN", false)
        }

        // 7. Cleanup
        RpcResultHandler.lifecycleCallbacks = null

        // Clears the cached payments token before runPostLoginTask fetches one again.
        PaymentTokenHelper.cachedToken = ""

        runPostLoginTask("login_page")


        // The edition token is dropped, and an integrity check is started for the login event.
        EditionTSPTokenFetcher.fetchedToken = null
        KarmaSdk.startIntegrityCheck(IntegrityEvent.LOGIN);

        // SkipLogin is also the signal the UI receives after a completed login.
        actionEvent.value = LoginAction.SkipLogin
    }

    /**
     * Clearing the shared listener and cancelling the timer stop later callbacks and ticks from
     * reaching a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        LoginListenerHolder.listener = null
        otpTimer?.cancel()
    }
}
