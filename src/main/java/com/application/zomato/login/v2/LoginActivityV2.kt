/*
 * Runs the login screen. It reads launch extras into LoginViewModel3, starts any login carried in
 * by a link or a hash, may ask for location, and places LoginFragment in fragment_container_view.
 * After that, fragments and network callbacks post LoginAction and PersonalDetailsUiState values
 * to the view model. The observers attached in onCreate pass them to authEventHandler and
 * pageStateHandler, which start sign-in calls, push more fragments onto the back stack, show or
 * hide one shared ProgressDialog, or leave the screen. Location detection is a one-shot observer
 * registration that onLocationChanged, onLocationError or onDestroy undoes, and onNewIntent
 * repeats the intent handling with the stored parameters.
 */
package com.application.zomato.login.v2

import android.app.ProgressDialog
import android.content.Context
import com.zomato.zdatakit.interfaces.ValueConsumer
import android.content.Intent
import android.content.res.Configuration
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import com.application.zomato.helpers.FacebookHelper
import com.application.zomato.helpers.LoginCompletionHelper
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.language.LanguageBottomSheetData
import com.application.zomato.app.ZomatoApp
import com.application.zomato.login.LoginDetailsCallback2
import com.application.zomato.login.LoginDetailsEmailCallback
import com.application.zomato.login.LoginDetailsResponseCallback
import com.application.zomato.login.LoginDetailsResponseCallback2
import com.application.zomato.login.OtpLoginStatusCallback
import com.application.zomato.login.OtpLoginSuccessCallback
import com.application.zomato.login.OtpVerificationCallback
import com.application.zomato.login.LoginAnalytics
import com.application.zomato.login.LoginDetailsCallback
import com.application.zomato.login.LoginManager
import com.application.zomato.login.SendOtpResponseCallback
import com.application.zomato.main.DeferredDeeplinkBroadcastReceiver
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.TrackingEvent
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationUpdateListener
import com.library.zomato.ordering.preferences.data.PreferencesApiService
import com.library.zomato.ordering.preferences.data.UserPreferenceRepoImpl
import com.library.zomato.ordering.preferences.domain.PreferenceFlags
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.utils.ScreenFailureLogger
import com.zomato.android.zcommons.baseinterface.UserLoggedInManager
import com.zomato.android.zcommons.permissions.PermissionCallback
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.android.zcommons.permissions.PermissionRequest
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.loginkit.LoginBaseActivity
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.callbacks.FacebookLoginCallback
import com.zomato.loginkit.callbacks.GoogleLoginCallback
import com.zomato.loginkit.callbacks.LinkAccountCallback
import com.zomato.loginkit.callbacks.OtpLoginCallback
import com.zomato.loginkit.callbacks.RetryCallback
import com.zomato.loginkit.callbacks.TokenLoginCallback
import com.zomato.loginkit.common.LocaleUtils
import com.zomato.loginkit.helpers.FacebookAuthData
import com.zomato.loginkit.helpers.FacebookLoginHelper
import com.zomato.loginkit.helpers.GoogleAuthData
import com.zomato.loginkit.helpers.GoogleLoginHelper
import com.zomato.loginkit.model.CreateUserRequest
import com.zomato.loginkit.model.LoginData
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginFailure
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.OtpData
import com.zomato.loginkit.oauth.LoginAction as OauthLoginAction
import com.zomato.notifications.NotificationsTokenSync
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.android.utils.DialogHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.FontWrapper
import com.zomato.zdatakit.utils.AppIntentUtils
import java.util.Locale

/**
 * Hosts the login fragments and runs every sign-in call. Each entry point checks the
 * "oauth_enabled" pref. When it is true, the call goes to the base class or oauthHelper; otherwise
 * it goes straight to LoginManager.loginApi. Results come back through callbacks into the view
 * model, and the view model's two LiveData streams drive this screen.
 */
class LoginActivityV2 :
    LoginBaseActivity<LoginOTPVerificationResponse>(),
    LocationUpdateListener,
    DeferredDeeplinkBroadcastReceiver.DeeplinkListener {

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so it
     * outlives configuration changes; the factory is handed LoginSessionHolder.getInstance().
     * onCreate touches it first through setLoginParams, before attaching observers to its two
     * LiveData streams.
     */
    private val viewModel: LoginViewModel3 by lazy {
        val factory = LoginViewModel3.ViewModelFactory(LoginSessionHolder.getInstance())
        ViewModelProvider(this, factory).get(LoginViewModel3::class.java)
    }

    /**
     * One dialog shared by every Loading state. It stays null until showProgressDialog first runs,
     * and pageStateHandler only dismisses it, never clears the field.
     */
    private var progressDialog: ProgressDialog? = null

    companion object {
        /**
         * Sets only source_key. onCreate reads it back as sourceString, and the value
         * "SplashScreen" turns on the location prompt there. A null context or source is passed
         * unchanged to Intent and putExtra.
         */
        fun newIntent(context: Context?, source: String?): Intent {
            val intent = Intent(context, LoginActivityV2::class.java)
            intent.putExtra("source_key", source)
            return intent
        }
    }

    /**
     * Does nothing while the activity is finishing or destroyed. On the first call progressDialog
     * is null, so the run branch creates it and calls this method again. The second pass takes the
     * apply branch, so every later call reuses the same dialog and only swaps its message, e.g.
     * verifying_creds and then signing_in.
     */
    private fun showProgressDialog(message: String) {
        this.takeIf {
            !it.isFinishing && !it.isDestroyed
        }?.let { activity ->
            progressDialog?.apply {
                setTitle("")
                setMessage(message)
                isIndeterminate = true
                setCancelable(false)
                show()
            } ?: run {
                // Create the dialog once, then show it through the branch above
                progressDialog = ProgressDialog(activity, R.style.ProgressAlertDialogTheme)
                showProgressDialog(message)
            }
        }
    }

    /**
     * Links an account using the hash and Google credentials. The legacy path leaves the Facebook
     * slot null and reports through a LoginDetailsCallback tagged LoginSource.OTP rather than
     * GOOGLE.
     */
    override fun submitOtp(hash: String, googleAuthData: GoogleAuthData?) {
        if (SharedPrefs.getBoolean("oauth_enabled", false)) {
            super.submitOtp(hash, googleAuthData)
        } else {
            LoginManager.linkAccountWithHash(
                hash,
                null,
                googleAuthData,
                LoginDetailsCallback(LoginSource.OTP, this)
            )
        }
    }

    /**
     * Turns a started sign-in into a Loading state, which pageStateHandler shows as the progress
     * dialog, and logs LoginStart with a page name. EMAIL_LOGIN and EMAIL_SIGN_UP both log page
     * Email but use different texts: verifying_creds versus signing_in. Any other source sets no
     * state and logs nothing, so no dialog appears for it.
     */
    override fun onLoginStart(source: LoginSource) {
        when (source) {
            LoginSource.GOOGLE -> {
                viewModel.loadingState.value = PersonalDetailsUiState.Loading(ResourceHelper.getString(R.string.verifying_creds))
                LoginAnalytics.sendLoginEvent(eventName = "LoginStart", page = "Google")
            }
            LoginSource.FACEBOOK -> {
                viewModel.loadingState.value = PersonalDetailsUiState.Loading(ResourceHelper.getString(R.string.verifying_creds))
                LoginAnalytics.sendLoginEvent(eventName = "LoginStart", page = "Facebook")
            }
            LoginSource.EMAIL_LOGIN -> {
                viewModel.loadingState.value = PersonalDetailsUiState.Loading(ResourceHelper.getString(R.string.verifying_creds))
                LoginAnalytics.sendLoginEvent(eventName = "LoginStart", page = "Email")
            }
            LoginSource.EMAIL_SIGN_UP -> {
                viewModel.loadingState.value = PersonalDetailsUiState.Loading(ResourceHelper.getString(R.string.signing_in))
                LoginAnalytics.sendLoginEvent(eventName = "LoginStart", page = "Email")
            }
            LoginSource.OTP -> {
                viewModel.loadingState.value = PersonalDetailsUiState.Loading(ResourceHelper.getString(R.string.verifying_creds))
                LoginAnalytics.sendLoginEvent(eventName = "LoginStart", page = "Phone")
            }
            else -> {
            }
        }
    }

    /**
     * Resets the state to Idle first, which closes the progress dialog, and then reports the
     * failure. message prefers a non-blank error text and otherwise uses fallbackMessage. Example:
     * message null with fallback "Timeout" gives message "Timeout" and no toast, because the toast
     * depends only on the raw error text being non-null.
     */
    override fun onLoginFailure(source: LoginSource, loginFailure: LoginFailure) {
        viewModel.loadingState.value = PersonalDetailsUiState.Idle

        val errorMessage: String? = loginFailure.message
        val message: String? = if (!errorMessage.isNullOrBlank()) errorMessage else loginFailure.fallbackMessage
        if (errorMessage != null) {
            viewModel.actionEvent.value = LoginAction.ShowToast(errorMessage)
        }

        when (source) {
            LoginSource.GOOGLE -> {
                LoginAnalytics.trackLoginSuccess("google", 0, message)
                LoginAnalytics.sendLoginEvent(
                    eventName = "LoginFail",
                    page = "Google",
                    section = loginFailure.status.toString(),
                    item = message.toString()
                )
            }
            LoginSource.FACEBOOK -> {
                LoginAnalytics.trackLoginSuccess("facebook", 0, message)
                LoginAnalytics.sendLoginEvent(
                    eventName = "LoginFail",
                    page = "Facebook",
                    section = loginFailure.status.toString(),
                    item = message.toString()
                )
            }
            LoginSource.EMAIL_LOGIN -> {
                LoginAnalytics.trackLoginSuccess("mail", 0, message, 1)
                // The event name depends on isDeeplinkLogin, which processLoginDataIntent and
                // processHashIntent set to true. A failed email login started from a link logs
                // api_deeplink_login_failed; a typed one logs api_manual_otp_login_failed.
                LoginAnalytics.sendLoginEvent(
                    eventName = if (viewModel.isDeeplinkLogin) {
                        "api_deeplink_login_failed"
                    } else {
                        "api_manual_otp_login_failed"
                    },
                    page = "Email",
                    section = loginFailure.status.toString(),
                    item = message.toString()
                )
            }
            LoginSource.EMAIL_SIGN_UP -> {
                LoginAnalytics.trackLoginSuccess("mail", 0, message, 0)
                LoginAnalytics.sendLoginEvent(
                    eventName = "SignUpFail",
                    page = "Email",
                    section = loginFailure.status.toString(),
                    item = message.toString()
                )
            }
            else -> {
            }
        }

        // Every source reaches this log, including those with no analytics branch above. A null
        // message becomes an empty string, and any exception is passed here and then also sent to
        // CrashReporter.
        ScreenFailureLogger.logScreenFailure(
            SCREEN_FAILURE_TYPE.LOGIN_FAILURE_SCREEN_FAILURE,
            message ?: "",
            source.name,
            "",
            loginFailure.exception
        )
        loginFailure.exception?.let {
            CrashReporter.logException(it)
        }
    }

    /**
     * Facebook counterpart of submitOtp: the same linkAccountWithHash call, with the Facebook data
     * in the second slot and the Google slot null, again reported under LoginSource.OTP.
     */
    override fun sendHashRequest(hash: String, facebookAuthData: FacebookAuthData?) {
        if (SharedPrefs.getBoolean("oauth_enabled", false)) {
            super.sendHashRequest(hash, facebookAuthData)
        } else {
            LoginManager.linkAccountWithHash(
                hash,
                facebookAuthData,
                null,
                LoginDetailsCallback(LoginSource.OTP, this)
            )
        }
    }

    /**
     * Only clears the loading state, which closes the dialog. Unlike onLoginFailure, it sends no
     * analytics and shows no toast.
     */
    override fun onLoginCancelled(source: LoginSource) {
        viewModel.loadingState.value = PersonalDetailsUiState.Idle
    }

    /**
     * Verifies a hash and token pair. The legacy path calls callback.onStart() before enqueuing,
     * so the caller can show progress before the request leaves, and OtpVerificationCallback then
     * forwards the reply to the same callback. isNewUser reaches only the oauth action, because
     * the legacy verifyOtp call takes no such flag. On the oauth path the safe call skips
     * everything when oauthHelper is null.
     */
    private fun loginWithToken(
        hash: String,
        token: String,
        isNewUser: Boolean,
        callback: TokenLoginCallback
    ) {
        if (SharedPrefs.getBoolean("oauth_enabled", false)) {
            oauthHelper?.handleAction(OauthLoginAction.TokenVerifyAction(hash, token, isNewUser, callback))
        } else {
            callback.onStart()
            LoginManager.loginApi.verifyOtp(
                hash,
                token,
                LocaleUtils.getLocaleParams()
            ).enqueue(OtpVerificationCallback(callback))
        }
    }

    /**
     * Legacy Google path. The LoginDetailsCallback is started by hand, then wrapped in
     * LoginDetailsEmailCallback together with googleAuthData. The request sends the id token, the
     * new-user flag and the locale parameters.
     */
    override fun submitLogin(googleAuthData: GoogleAuthData) {
        if (SharedPrefs.getBoolean("oauth_enabled", false)) {
            super.submitLogin(googleAuthData)
        } else {
            val baseCallback = LoginDetailsCallback(LoginSource.GOOGLE, this)
            baseCallback.onStart()
            LoginManager.loginApi.authWithGoogle(googleAuthData.idToken, googleAuthData.isNewUser, LocaleUtils.getLocaleParams())
                .enqueue(LoginDetailsEmailCallback(baseCallback, googleAuthData))
        }
    }

    /**
     * Mirrors submitLogin. It sends the Facebook token plus the permission list and wraps the
     * callback in LoginDetailsResponseCallback2, which gets no auth data.
     */
    override fun submitFacebookLogin(facebookAuthData: FacebookAuthData) {
        if (SharedPrefs.getBoolean("oauth_enabled", false)) {
            super.submitFacebookLogin(facebookAuthData)
        } else {
            val baseCallback = LoginDetailsCallback(LoginSource.FACEBOOK, this)
            baseCallback.onStart()
            LoginManager.loginApi.authWithFacebook(facebookAuthData.fbToken, facebookAuthData.fbPermissions, LocaleUtils.getLocaleParams())
                .enqueue(LoginDetailsResponseCallback2(baseCallback))
        }
    }

    /**
     * Successful sign-ins from every source are handed to the view model. This activity does no
     * navigation here itself; any follow-up arrives later as a LoginAction.
     */
    override fun onLoginSuccess(source: LoginSource, loginDetails: LoginDetails) {
        viewModel.onLoginSuccess(source, loginDetails)
    }

    /**
     * Requests a login mail for a hash. callback may be null; the legacy path then skips onStart
     * and passes null into OtpLoginStatusCallback. LoginWithHash and MultiLinkSendEmail both use
     * this, each with its own view model callback.
     */
    private fun loginWithHash(
        hash: String,
        callback: OtpLoginCallback?
    ) {
        if (SharedPrefs.getBoolean("oauth_enabled", false)) {
            oauthHelper?.handleAction(OauthLoginAction.HashCallbackAction(hash, callback))
        } else {
            callback?.onStart()
            LoginManager.loginApi.sendLoginMail(
                hash,
                LocaleUtils.getLocaleParams()
            ).enqueue(OtpLoginStatusCallback(callback))
        }
    }

    /**
     * Reads a deferred deeplink stored under DEEPLINK_URL_KEY. An empty or missing value is
     * ignored. A URL containing the substring bypass_login=true anywhere makes the view model skip
     * login.
     */
    override fun onDeeplinkReceived() {
        val deepLink = SharedPrefs.getString("DEEPLINK_URL_KEY", "")
        if (!TextUtils.isEmpty(deepLink)) {
            if (deepLink.contains("bypass_login=true")) {
                viewModel.onSkipLoginClicked(false)
            }
        }
    }

    /**
     * The legacy path sends the phone, name, email and subscribe flag from createUserRequest. The
     * wrapper is written with its full package name because the loginkit OtpLoginCallback is
     * imported under the same simple name. retryCallback is used only on the oauth path.
     */
    override fun createUser(
        createUserRequest: CreateUserRequest,
        callback: LoginActivityOtpCallback,
        retryCallback: RetryCallback?
    ) {
        if (SharedPrefs.getBoolean("oauth_enabled", false)) {
            super.createUser(createUserRequest, callback, retryCallback)
        } else {
            callback.onStart()
            LoginManager.loginApi.createUser(
                createUserRequest.phone,
                createUserRequest.name,
                createUserRequest.email,
                createUserRequest.isSubscribed,
                LocaleUtils.getLocaleParams()
            ).enqueue(com.application.zomato.login.OtpLoginCallback(callback))
        }
    }

    /**
     * On the legacy path this checks no OTP. It asks the server to send a token to otpData.email,
     * and shouldRedirect is passed only on the oauth path. authEventHandler calls it for both
     * EmailLogin and EmailResend, which differ only in the callback.
     */
    override fun verifyOtp(
        otpData: OtpData,
        callback: OtpLoginCallback,
        shouldRedirect: Boolean
    ) {
        if (SharedPrefs.getBoolean("oauth_enabled", false)) {
            super.verifyOtp(otpData, callback, shouldRedirect)
        } else {
            callback.onStart()
            LoginManager.loginApi.requestTokenByEmail(
                otpData.email,
                LocaleUtils.getLocaleParams()
            ).enqueue(OtpLoginSuccessCallback(callback))
        }
    }

    /**
     * Completes email login with the email and token from LoginData. isNewUser reaches only the
     * oauth action; the legacy authWithOtp call ignores it. processLoginDataIntent passes true
     * here, and VerifyEmailOtp passes isLoginFromDeeplink.
     */
    private fun loginWithLoginData(loginData: LoginData, isNewUser: Boolean) {
        if (SharedPrefs.getBoolean("oauth_enabled", false)) {
            oauthHelper?.handleAction(OauthLoginAction.LoginDataAction(loginData, isNewUser))
        } else {
            val callback = LoginDetailsCallback(LoginSource.EMAIL_LOGIN, this)
            callback.onStart()
            LoginManager.loginApi.authWithOtp(
                loginData.email,
                loginData.token,
                LocaleUtils.getLocaleParams()
            ).enqueue(LoginDetailsResponseCallback(callback))
        }
    }

    /**
     * Replaces the container's content with a new LoginFragment tagged LoginFragment, without a
     * back-stack entry. Its arguments copy sourceString, host and shouldRedirect from the view
     * model, so setLoginParams must already have run. onConfigurationChanged finds the fragment by
     * the same tag.
     */
    private fun showLoginFragment() {
        val fm = supportFragmentManager
        val fragmentTransaction = fm.beginTransaction()

        val sourceString = viewModel.sourceString
        val host = viewModel.host
        val shouldRedirect = viewModel.shouldRedirect

        val fragment: Fragment = LoginFragment()
        val bundle = Bundle()
        bundle.putString("source_key", sourceString)
        bundle.putString("host", host)
        bundle.putBoolean("freshstart", shouldRedirect)
        fragment.arguments = bundle
        fragmentTransaction.replace(R.id.fragment_container_view, fragment, "LoginFragment")
        fragmentTransaction.commit()
    }

    /**
     * Closes the LOCATION_DETECTION_AUTO traces that detectLocation opened and drops the observer.
     * A failed fetch is therefore not retried from here.
     */
    override fun onLocationError(version: String?) {
        PerfTraceManager.stopTrace("LOCATION_DETECTION_AUTO", null)
        JumboPerfTrace.endTrace("LOCATION_DETECTION_AUTO")
        LocationController.getInstance().unregisterObserver(this)
    }

    /**
     * true switches to an edge-to-edge layout with a transparent status bar and light icons,
     * because isAppearanceLightStatusBars is false. false only switches the icons to dark and
     * leaves the layout and colour as they were. Any Exception is logged to CrashReporter and
     * swallowed rather than propagated to onCreate.
     */
    private fun setTransparentStatusBar(isTransparent: Boolean) {
        try {
            if (isTransparent) {
                ViewUtils.setFullscreenLayout(window)
                ViewUtils.setStatusBarColorSafe(this, android.R.color.transparent)
                WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
            } else {
                WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    /**
     * Handles one fix only. It closes both traces, logs latitude and longitude as strings, stores
     * the fix as lastLocation in the controller's location store, and unregisters, so later
     * updates are not seen. When PreferenceFlags.showOnboardingPreferences is on, it also starts a
     * preference fetch with a new repository, whose result is not used here.
     */
    override fun onLocationChanged(location: Location) {
        PerfTraceManager.stopTrace("LOCATION_DETECTION_AUTO", null)
        JumboPerfTrace.endTrace("LOCATION_DETECTION_AUTO")
        val baseLocationManager = LocationController.getInstance().locationStore
        val latitude = location.latitude.toString()
        val longitude = location.longitude.toString()
        val builder = TrackingEvent.Builder()
        builder.eventName = "LoginLocationSetEvent"
        builder.value1 = latitude
        builder.value2 = longitude
        JumboLogger.logEvent(builder.build())
        baseLocationManager.lastLocation = location
        if (PreferenceFlags.showOnboardingPreferences) {
            UserPreferenceRepoImpl(
                RetrofitHelper.createNormalClientService(
                    PreferencesApiService::class.java,
                    "Zomato"
                )
            )
                .fetchPreferences(null)
        }
        LocationController.getInstance().unregisterObserver(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the OTP screen that authEventHandler starts with request code 9779. If the
        // extra is present but is not a LoginOTPVerificationUserDetailResponse, the safe cast
        // yields null and only the keyboard is hidden.
        if (9779 == requestCode && resultCode == RESULT_OK && data != null && data.hasExtra("OTP_VERIFIED_RESPONSE")) {
            val loginSuccessResponse = data.getSerializableExtra("OTP_VERIFIED_RESPONSE") as? LoginOTPVerificationUserDetailResponse

            loginSuccessResponse?.let {
                viewModel.handleLoginResponse(it)
            }

            KeyboardPaddingHelper.hideKeyboardForActivity(this)
        } else if (requestCode == 1) {
            // For request code 1, only an OK result restarts location detection. Any other result
            // code is dropped without calling super.
            if (resultCode == RESULT_OK) {
                detectLocation()
            }
        } else {
            // Receives every other request code, plus a 9779 result that is not OK, has no data or
            // lacks the OTP_VERIFIED_RESPONSE extra.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * On any configuration change, if the activity and a LoginFragment are alive, the fragment
     * refetches login details, a toast names the current default language, and the visible labels
     * are re-read from resources. The primary button gets zero icon padding when the display
     * language is exactly "English", and sushi_text_button_icon_padding for any other, e.g. Hindi.
     * A missing fragment or binding turns the matching step into a no-op.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (this.takeIf { !it.isFinishing && !it.isDestroyed })?.let { activity ->
            (
                activity.supportFragmentManager.findFragmentByTag("LoginFragment") as?
                    LoginFragment
                )?.let { fragment ->
                fragment.viewModel.fetchLoginDetails()
                fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    Toast.makeText(
                        fragment.requireContext(),
                        ResourceHelper.getFormattedString(R.string.language, Locale.getDefault().displayLanguage),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                fragment.binding?.apply {
                    tertiaryButton.text = ResourceHelper.getString(R.string.skip)
                    val buttonData = LoginViewModel.createPhoneLoginButtonData()
                    primaryButton.setButtonData(
                        buttonData,
                        if (Locale.getDefault().displayLanguage == "English") R.dimen.dimen_0 else R.dimen.sushi_text_button_icon_padding
                    )
                    fwIsdText.setHint(ResourceHelper.getString(R.string.login_phone_number_hint))
                    thirdLabel.text = ResourceHelper.getString(R.string.login_or_sign_up)
                    titleText.text = ResourceHelper.getString(R.string.or_small)
                    with(fragment) {
                        textMainTermsContainer.setupTermsText(
                            ResourceHelper.getColor(R.color.sushi_grey_700),
                            ResourceHelper.getString(R.string.login_terms),
                            FontWrapper.Fonts.Semibold
                        )
                    }
                    secondaryButton.text = fragment.viewModel.getPhoneLoginButtonText()
                    secondLabel.text = fragment.viewModel.getLoginPageTitle()
                }
            }
        }
    }

    /**
     * Single dispatcher for actionEventView. Each branch starts a network or SDK sign-in, opens
     * another screen, or changes this one; null and unlisted actions fall to the empty else.
     * Branches that change fragments first check that the activity is neither finishing nor
     * destroyed, so an event arriving after finish is ignored.
     */
    private fun authEventHandler(action: LoginAction?) {
        when (action) {
            LoginAction.LoginInitial -> {
                // LoginInitial starts Google sign-in. The helper in googleSignInHolder is created
                // on first use and reused after that.
                if (googleSignInHolder == null) {
                    googleSignInHolder = GoogleLoginHelper(this)
                }
                googleSignInHolder?.signIn(GoogleLoginCallback(this))
            }
            LoginAction.DismissLogin -> {
                // DismissLogin starts Facebook sign-in through loginHelper, which is created on
                // first use like the Google helper.
                if (loginHelper == null) {
                    loginHelper = FacebookLoginHelper(this)
                }
                loginHelper?.logIn(FacebookLoginCallback(this))
            }
            is LoginAction.FinishActivity -> {
                // A null result finishes without calling setResult, so the activity keeps whatever
                // result it already had.
                action.result?.let {
                    setResult(it)
                }
                finish()
            }
            is LoginAction.NavigateToHomeAndFinish -> {
                // Home gets the trigger source. The calvizo_deeplink extra from this activity's
                // intent is forwarded only when non-empty, and the user location only when the
                // view model holds one.
                val homeIntent = Intent(this, HomeActivity::class.java)
                homeIntent.putExtra("trigger_identifier", action.launchSource)
                intent.getStringExtra("calvizo_deeplink")?.takeIf { it.isNotEmpty() }?.let {
                    homeIntent.putExtra("calvizo_deeplink", it)
                }
                viewModel.userLocation?.let {
                    homeIntent.putExtra("geo_intent_latitude_longitude", it)
                }
                startActivity(homeIntent)
                finish()
            }
            is LoginAction.ShowToast -> {
                Toast.makeText(this, action.msg, Toast.LENGTH_LONG).show()
            }
            is LoginAction.OpenLoginHash -> {
                // Posted by processHashIntent. The token is verified with the action's
                // isDeeplinkLogin as the new-user flag, which only the oauth path uses.
                loginWithToken(action.hash, action.token, action.isDeeplinkLogin, viewModel.otpVerifyCallback)
            }
            is LoginAction.FetchOtpForMobile -> {
                val sendOTPRequest = action.request
                val callback = viewModel.sendOtpCallback
                // Requests an OTP for the phone number. The legacy call sends phone, country id,
                // package name and verification type, after starting the view model's
                // sendOtpCallback, which SendOtpResponseCallback then reports to.
                if (SharedPrefs.getBoolean("oauth_enabled", false)) {
                    oauthHelper?.handleAction(OauthLoginAction.SendOtpAction(sendOTPRequest, callback))
                } else {
                    callback.onStart()
                    LoginManager.loginApi.initiateLogin(
                        sendOTPRequest.phone,
                        sendOTPRequest.countryId,
                        sendOTPRequest.packageName,
                        sendOTPRequest.verificationType,
                        LocaleUtils.getLocaleParams()
                    ).enqueue(SendOtpResponseCallback(callback))
                }
            }
            is LoginAction.StartOtpVerificationActivity -> {
                val phoneNumber = action.mobileText
                val countryId = action.countryId
                val countryCode = action.countryCode
                // The OTP screen gets type 4 with oauth on and 3 without, and its result returns
                // to onActivityResult under 9779. The message and call attempt flags and the
                // call-button flag come from the send-OTP response.
                val otpType = if (SharedPrefs.getBoolean("oauth_enabled", false)) 4 else 3
                val otpResponse = action.response
                startActivityForResult(
                    OTPVerificationActivity.createIntent(
                        this,
                        phoneNumber,
                        0,
                        countryId,
                        countryCode,
                        otpType,
                        null,
                        otpResponse.messageUuid,
                        null,
                        null,
                        null,
                        null,
                        false,
                        otpResponse.areMessageAttemptsLeft,
                        otpResponse.areCallAttemptsLeft,
                        otpResponse.isCallButtonShown,
                        true,
                        false,
                        true
                    ),
                    9779
                )
            }
            is LoginAction.OpenMultiLinkedAccountFragment -> {
                // Pushes MultiLinkedAccountFragment into the container with slide animations and a
                // back-stack entry, so back returns to the previous fragment. The login response
                // travels as a Serializable argument.
                this.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                    fragmentTransaction.setCustomAnimations(
                        R.anim.slide_in_right_act_anim,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right_act_anim
                    )
                    fragmentTransaction.addToBackStack("MultiLinkedAccountFragment")
                    val fragment: Fragment = MultiLinkedAccountFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("login_response", action.response)
                    fragment.arguments = bundle
                    fragmentTransaction.replace(R.id.fragment_container_view, fragment, null)
                    fragmentTransaction.commit()
                }
            }
            is LoginAction.OpenPersonalDetailsFragment -> {
                // Same push pattern as the multi-linked screen, here for PersonalDetailsFragment
                // with the same login_response argument.
                this.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                    fragmentTransaction.setCustomAnimations(
                        R.anim.slide_in_right_act_anim,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right_act_anim
                    )
                    fragmentTransaction.addToBackStack("PersonalDetailsFragment")
                    val fragment: Fragment = PersonalDetailsFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("login_response", action.response)
                    fragment.arguments = bundle
                    fragmentTransaction.replace(R.id.fragment_container_view, fragment, null)
                    fragmentTransaction.commit()
                }
            }
            is LoginAction.OpenEmailVerificationFragment -> {
                // Same push pattern again, but this screen receives the action's metaData under
                // meta_data instead of a login response.
                this.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                    fragmentTransaction.setCustomAnimations(
                        R.anim.slide_in_right_act_anim,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right_act_anim
                    )
                    fragmentTransaction.addToBackStack("EmailVerificationFragment")
                    val fragment: Fragment = EmailVerificationFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("meta_data", action.metaData)
                    fragment.arguments = bundle
                    fragmentTransaction.replace(R.id.fragment_container_view, fragment, null)
                    fragmentTransaction.commit()
                }
            }
            is LoginAction.UpdateStatusBarColor -> {
                setTransparentStatusBar(action.shouldSetTransparent)
            }
            LoginAction.BackPressed -> {
                onBackPressed()
            }
            is LoginAction.EmailLogin -> {
                verifyOtp(action.otpData, viewModel.verifyCredsCallback, false)
            }
            is LoginAction.OpenEmailSignupFragment -> {
                // Email sign-up is pushed under the back-stack name EmailLoginFragment and
                // receives only the typed name.
                this.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                    fragmentTransaction.setCustomAnimations(
                        R.anim.slide_in_right_act_anim,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right_act_anim
                    )
                    fragmentTransaction.addToBackStack("EmailLoginFragment")
                    val fragment: Fragment = EmailSignupFragment()
                    val bundle = Bundle()
                    bundle.putString("name", action.nameText)
                    fragment.arguments = bundle
                    fragmentTransaction.replace(R.id.fragment_container_view, fragment, null)
                    fragmentTransaction.commit()
                }
            }
            is LoginAction.EmailSignup -> {
                // Legacy email sign-up sends the email and name. Its LoginDetailsCallback is
                // tagged EMAIL_SIGN_UP, the source that onLoginStart and onLoginFailure treat as
                // sign-up.
                val signUpData = action.otpData
                if (SharedPrefs.getBoolean("oauth_enabled", false)) {
                    oauthHelper?.handleAction(OauthLoginAction.SignUpAction(signUpData))
                } else {
                    val callback = LoginDetailsCallback(LoginSource.EMAIL_SIGN_UP, this)
                    callback.onStart()
                    LoginManager.loginApi.signUpWithEmail(signUpData.email, signUpData.name, LocaleUtils.getLocaleParams())
                        .enqueue(LoginDetailsCallback2(callback))
                }
            }
            is LoginAction.EmailResend -> {
                verifyOtp(action.otpData, viewModel.resendOtpCallback, false)
            }
            is LoginAction.VerifyEmailOtp -> {
                // The email OTP is completed through loginWithLoginData, with isLoginFromDeeplink
                // as its new-user flag.
                loginWithLoginData(action.loginData, action.isLoginFromDeeplink)
            }
            is LoginAction.LoginWithHash -> {
                loginWithHash(action.loginHash, viewModel.resendOtpCallback)
            }
            is LoginAction.VerifyOTPForLogin -> {
                loginWithToken(action.hash, action.token, action.isLoginFromDeeplink, viewModel.emailOtpVerifyCallback)
            }
            is LoginAction.CreatePhoneUser -> {
                createUser(action.createUserRequest, viewModel.whatsAppVerifyCallback, null)
            }
            is LoginAction.MultiLInkGoogleLogin -> {
                // Multi-link Google login reuses the same helper as LoginInitial but reports
                // through LinkAccountCallback carrying the hash of the account being linked.
                if (googleSignInHolder == null) {
                    googleSignInHolder = GoogleLoginHelper(this)
                }
                googleSignInHolder?.signIn(LinkAccountCallback(this, action.loginHash))
            }
            is LoginAction.MultiLinkFacebookLogin -> {
                // Unlike DismissLogin, this branch logs out of Facebook before logging in again,
                // and it reports through LinkAccountCallback with the hash.
                FacebookHelper.logout()
                if (loginHelper == null) {
                    loginHelper = FacebookLoginHelper(this)
                }
                loginHelper?.logIn(LinkAccountCallback(this, action.loginHash))
            }
            is LoginAction.MultiLinkSendEmail -> {
                loginWithHash(action.loginHash, viewModel.multiLinkedCallback)
            }
            is LoginAction.OpenMultiLinkEmailOtpFragment -> {
                // EmailOtpFragment is built through newInstance from metaData and sourceString
                // rather than a hand-built Bundle, and it also goes on the back stack.
                this.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                    fragmentTransaction.setCustomAnimations(
                        R.anim.slide_in_right_act_anim,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right_act_anim
                    )
                    fragmentTransaction.addToBackStack("EmailOtpFragment")
                    fragmentTransaction.replace(
                        R.id.fragment_container_view,
                        EmailOtpFragment.newInstance(action.metaData, action.sourceString),
                        null
                    )
                    fragmentTransaction.commit()
                }
            }
            // Does the logged-in bookkeeping: it notifies the app, schedules a notification token
            // refresh, calls every registered logged-in listener, and refreshes the aero bar when
            // its stack has entries. It then posts a follow-up action to the view model instead of
            // finishing directly, so the exit runs through this handler again.
            LoginAction.SkipLogin -> {
                // isTaskRoot is read before the other steps. Example: with skip not allowed, no
                // calvizo link and another activity below this one, the screen finishes with
                // result -1 in the deep link flow and with no result otherwise. If this activity
                // is the task root, Home opens instead.
                val isRootTask: Boolean = isTaskRoot
                ZomatoApp.getInstance().onUserLoggedIn()
                val applicationContext = ZomatoApp.getInstance().applicationContext
                NotificationsTokenSync.scheduleTokenRefresh(applicationContext, "login_complete")
                for (listener in UserLoggedInManager.getInstance().userLoggedInCallbacks) {
                    listener.userHasLoggedIn()
                }
                if (AeroBarManager.aeroBarStack.isNotEmpty()) {
                    AeroBarHelper.refreshAeroBar("aerobar_api_refresh_source_zomato_login_activity_helper")
                }
                // Return to the caller unless a fresh home screen has to be opened
                if (!viewModel.isSkipLoginAllowed && !viewModel.isCalvizoDeeplinkLogin && isRootTask != true) {
                    LoginCompletionHelper.onLoginCompleted(ZomatoApp.getInstance().applicationContext)
                    viewModel.actionEvent.value = LoginAction.FinishActivity(if (viewModel.isDeepLinkFlow) -1 else null)
                } else {
                    viewModel.actionEvent.value = LoginAction.NavigateToHomeAndFinish(viewModel.launchSource)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Maps the loading stream onto the shared progress dialog. Idle dismisses it only if it is
     * showing and the activity is alive, Loading shows it with its message, and null or other
     * states change nothing.
     */
    private fun pageStateHandler(uiEvent: PersonalDetailsUiState?) {
        when (uiEvent) {
            PersonalDetailsUiState.Idle -> {
                (this.takeIf { !it.isFinishing && !it.isDestroyed })?.let { activity ->
                    activity.progressDialog?.apply {
                        if (isShowing) {
                            dismiss()
                        }
                    }
                }
            }
            is PersonalDetailsUiState.Loading -> {
                showProgressDialog(uiEvent.message)
            }
            else -> {
            }
        }
    }

    /**
     * Order matters here. Layout and status bar come first, then every launch extra is copied into
     * the view model, because showLoginFragment and the intent handlers read those values back.
     * Missing string extras become empty strings. isCalvizoDeeplinkLogin is true only for a
     * non-empty calvizo_deeplink extra; an absent or "" extra gives false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_v2)
        setTransparentStatusBar(true)

        val fromSplash: Boolean = intent.getBooleanExtra("fromSplash", false)
        val checkZomatoActivity: Boolean = intent.getBooleanExtra("checkZomatoActivity", false)
        val triggerIdentifier: String = intent.getStringExtra("trigger_identifier") ?: ""
        val sourceString: String = intent.getStringExtra("source_key") ?: ""
        val host: String = intent.extras?.getString("host", "") ?: ""
        val shouldRedirect = intent.getBooleanExtra("freshstart", false)
        val userLocation = intent?.getParcelableExtra<ZLatLng>("geo_intent_latitude_longitude")
        val isCalvizoDeeplinkLogin: Boolean = intent.extras?.getString("calvizo_deeplink", "")?.let {
            it.isNotEmpty()
        } ?: false

        viewModel.setLoginParams(
            fromSplash = fromSplash,
            deepLinkFlow = checkZomatoActivity,
            launchedVia = triggerIdentifier,
            sourceString = sourceString,
            host = host,
            shouldRedirect = shouldRedirect,
            userLocation = userLocation,
            isCalvizoDeeplinkLogin = isCalvizoDeeplinkLogin
        )

        // A login link or a hash pair in the intent starts sign-in at once. The
        // unsupported-deeplink dialog is checked on its own, so one intent may trigger both.
        processLoginDataIntent(intent)
        processHashIntent(intent)
        showUnsupportedDeeplinkDialog(intent)

        // Location is sought only when launched from SplashScreen and the store has no current
        // location. Without permission it logs the prompt and requests permission; with permission
        // it starts detection directly.
        if ("SplashScreen" == sourceString) {
            if (LocationController.getInstance().locationStore.currentLocation == null) {
                if (!LocationController.hasLocationPermission()) {
                    val currentClassName = LoginActivityV2::class.java.canonicalName
                    val builder = TrackingEvent.newBuilder()
                    builder.eventName = "LocationPermissionPromptShownEvent"
                    builder.value1 = currentClassName
                    JumboLogger.logEvent(builder.build())
                    PermissionHelper.requestLocationPermission(this)
                } else {
                    detectLocation()
                }
            }
        }
        // Both observers are tied to this activity's lifecycle. Events are delivered only while
        // the activity is at least started, and observation ends on destroy.
        viewModel.actionEventView.observe(this) {
            authEventHandler(it)
        }
        viewModel.loadingStateView.observe(this) {
            pageStateHandler(it)
        }
        showLoginFragment()
    }

    /**
     * Shown only when the intent asks for it and the activity is still alive. Update opens the
     * Play Store listing for this app's package through a market URI; Dismiss has no handler.
     */
    private fun showUnsupportedDeeplinkDialog(intent: Intent?) {
        if (intent != null && !AppIntentUtils.isActivityGone(this) &&
            intent.getBooleanExtra("should_show_unsupported_deeplink_dialog", false)
        ) {
            DialogHelper.showAlertDialog(
                this,
                ResourceHelper.getString(R.string.please_download_the_latest_app_version_from_the_play_store),
                ResourceHelper.getString(R.string.update),
                ResourceHelper.getString(R.string.dismiss),
                ValueConsumer { _ ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                },
                null
            )
        }
    }

    /**
     * A parcelable login_data extra starts sign-in at once with the new-user flag true and logs
     * the tap. isDeeplinkLogin is set afterwards, but the legacy call is enqueued, so the flag is
     * in place before its failure reaches onLoginFailure.
     */
    private fun processLoginDataIntent(intent: Intent) {
        val loginData = intent.getParcelableExtra<LoginData?>("login_data")
        if (loginData != null) {
            loginWithLoginData(loginData, true)
            LoginAnalytics.sendLoginEvent(eventName = "tapped_login_link")
            viewModel.isDeeplinkLogin = true
        }
    }

    /**
     * Hash and token must both be non-blank; if either is missing or blank, nothing happens.
     * Otherwise the hash is kept as identifierHash and OpenLoginHash is posted, which
     * authEventHandler turns into loginWithToken.
     */
    private fun processHashIntent(intent: Intent) {
        val hash = intent.getStringExtra("hash")
        val token = intent.getStringExtra("token")
        if (!hash.isNullOrBlank() && !token.isNullOrBlank()) {
            viewModel.identifierHash = hash
            viewModel.isDeeplinkLogin = true
            viewModel.actionEvent.value = LoginAction.OpenLoginHash(hash, token, true)
        }
    }

    /**
     * Logs a login impression on every resume, including returns from the OTP screen and from
     * permission dialogs.
     */
    override fun onResume() {
        super.onResume()
        val builder = TrackingEvent.newBuilder()
        builder.eventName = "login_impression"
        builder.value1 = "true"
        JumboLogger.logEvent(builder.build())
    }

    /**
     * Handles only request code 3. A granted location permission logs the grant and starts
     * detection. A denial shows the permission dialog unless showSettingsDialog is set, and the
     * language sheet follows either when that dialog is dismissed or at once. An empty result
     * array, as when the request is interrupted, goes straight to the language sheet.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 3) {
            // The grant is checked through PermissionHelper instead of reading grantResults, so
            // the array only has to be non-empty.
            if (grantResults.isNotEmpty() && PermissionHelper.hasLocationPermission(this)) {
                val currentClassName = LoginActivityV2::class.java.canonicalName
                val builder = TrackingEvent.newBuilder()
                builder.eventName = "LocationPermissionGrantedEvent"
                builder.value1 = currentClassName
                JumboLogger.logEvent(builder.build())
                detectLocation()
            } else if (grantResults.isNotEmpty()) {
                this.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    val permissionRequest = PermissionRequest(
                        permissions[0],
                        activity,
                        ResourceHelper.getString(R.string.permission_location_message)
                    )
                    if (!permissionRequest.showSettingsDialog) {
                        PermissionDialogHelper.showPermissionDialog(
                            permissionRequest,
                            activity,
                            requestCode,
                            object : PermissionCallback {
                                override fun onDismissed() {
                                    showLanguageSheetIfFreshStart()
                                }

                                override fun onAllowClicked() {
                                }

                                override fun onSettingsClicked() {
                                }

                                override fun onDenied() {
                                }

                                override fun onRetryClicked() {
                                }
                            }
                        )
                    } else {
                        showLanguageSheetIfFreshStart()
                    }
                }
            } else {
                showLanguageSheetIfFreshStart()
            }
        }
    }

    /**
     * Starts a one-shot fetch. It logs the start, opens the LOCATION_DETECTION_AUTO traces that
     * onLocationChanged or onLocationError close, and registers this activity before
     * handleLocationPermission runs, so any update the controller delivers after that reaches
     * onLocationChanged.
     */
    private fun detectLocation() {
        val locationController = LocationController.getInstance()
        locationController.trackLocationFetchStarted(localClassName)
        PerfTraceManager.startTrace("LOCATION_DETECTION_AUTO")
        JumboPerfTrace.startTrace("LOCATION_DETECTION_AUTO")
        LocationController.getInstance().registerObserver(this)
        LocationController.getInstance().handleLocationPermission(this, false)
    }

    /**
     * Keeps the stored launch parameters but takes the new host and clears shouldRedirect and the
     * calvizo flag. It then runs the same intent handling as onCreate and places a fresh
     * LoginFragment. setIntent is not called, so later reads of intent extras, in
     * showLanguageSheetIfFreshStart and the Home navigation, still see the original launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val host: String = intent?.extras?.getString("host", "") ?: ""

        viewModel.setLoginParams(
            fromSplash = viewModel.isSkipLoginAllowed,
            deepLinkFlow = viewModel.isDeepLinkFlow,
            launchedVia = viewModel.launchSource,
            sourceString = viewModel.sourceString,
            host = host,
            shouldRedirect = false,
            userLocation = viewModel.userLocation,
            isCalvizoDeeplinkLogin = false
        )

        intent?.let {
            processLoginDataIntent(it)
            processHashIntent(it)
            showUnsupportedDeeplinkDialog(it)
        }

        showLoginFragment()
    }

    /**
     * Drops the location observer in case no fix and no error arrived before the screen closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocationController.getInstance().unregisterObserver(this)
    }

    /**
     * Runs only when the launch intent has freshstart set and no LanguageBottomSheet is present at
     * call time. It then observes loginStatusLiveData and shows the sheet with the current
     * language list once a true value arrives while the activity is alive; false or null values do
     * nothing.
     */
    private fun showLanguageSheetIfFreshStart() {
        if (intent.getBooleanExtra("freshstart", false) &&
            supportFragmentManager.findFragmentByTag("LanguageBottomSheet") == null
        ) {
            LoginManager.loginStatusLiveData.observe(this) { isLoggedIn: Boolean? ->
                if (isLoggedIn == true && !AppIntentUtils.isActivityGone(this)) {
                    val changeLanguage = ResourceHelper.getString(R.string.change_language)
                    val languageBottomSheetData = LanguageBottomSheetData(
                        changeLanguage,
                        LoginManager.languagesLiveData.value
                    )
                    LanguageBottomSheet.newInstance(languageBottomSheetData, true, 0L)
                        .show(supportFragmentManager, "LanguageBottomSheet")
                }
            }
        }
    }
}
