/*
 * Holds the login screen's state and turns its clicks, focus changes and chooser results into
 * one-shot LoginUiEvent values that the screen observes through events. Login options, heading
 * text, ISD code and country id are read from the LoginRepository once, at construction. The init
 * block then derives the phone-login flags from those options, and the send-OTP rules depend on
 * those flags. Shared LiveData comes from LoginManager. Loading login details runs in
 * viewModelScope with a handler that logs failures, and onCleared empties LoginRepositoryHolder.
 */
package com.application.zomato.login.v2

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.brandreferral.BrandReferralHelper
import com.application.zomato.login.LoginAnalytics
import com.application.zomato.login.LoginManager
import com.application.zomato.login.LoginOptionButtonV2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.toPixels
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class LoginViewModel(repo: LoginRepository) : ViewModel() {

    val repository = repo

    // Data Properties
    var source: String = ""
    var brandId: String = ""
    var isSubmitting: Boolean = false
    /**
     * Checked once, at construction; if Play Services becomes available later, isSendOtpEnabled
     * still sees the old value.
     */
    val isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(ZomatoApp.getInstance().applicationContext) == ConnectionResult.SUCCESS
    
    // Constants
    val initialMode = "0"
    val secondaryMode = "1"
    val defaultStep = "1"

    // Data Models
    val loginOptions = repository.loginButtonList
    /**
     * Taken once from repository.headingState, so it is whatever object the repository held at
     * construction.
     */
    val loginOptionsLiveData = repository.headingState

    // Phone login option state, taken from the "phone_number" login option
    var isPhoneLoginEnabled: Boolean = true
        
    var isPhoneLoginVisible: Boolean = true

    /**
     * Property initializers and init blocks run in source order, so loginOptions must stay
     * declared above this block. If several "phone_number" options exist, the last one sets both
     * flags.
     */
    init {
        loginOptions.forEach { option ->
            if ("phone_number".equals(option.type, ignoreCase = true)) {
                // A null enabled counts as enabled here, unlike onLoginOptionClicked, where the
                // social and email options need enabled to be exactly true.
                isPhoneLoginEnabled = option.enabled != false
                isPhoneLoginVisible = option.shouldHide != true
            }
        }
    }

    fun getLoginPageTitle(): String {
        // For a game host, a missing config or title text falls back to the bundled string; every
        // other brandId uses the repository heading.
        if (BrandReferralHelper.isGameHost(brandId)) {
             return BrandReferralHelper.loadConfig()?.loginPageTitle?.text 
                 ?: ResourceHelper.getString(R.string.gift_coupon_login_page_title)
        }
        return repository.headingText
    }

    fun getAnalyticsSource(): String {
        return if (BrandReferralHelper.isGameHost(brandId)) "game" else brandId
    }

    fun getPhoneLoginButtonText(): String {
        return if (BrandReferralHelper.isGameHost(brandId)) {
             BrandReferralHelper.loadConfig()?.phoneLogin?.buttonData?.text 
                 ?: ResourceHelper.getString(R.string.gift_coupon_login_page_button_text)
        } else {
             ResourceHelper.getString(R.string.ui_kit_continue)
        }
    }

    // Phone login state
    var countryCode: String = repository.isdCode
    /**
     * Starts from the repository's country id; onCountryChooserResult replaces it. A value of 1
     * makes onSendOtpClicked require exactly 10 characters.
     */
    var phoneNumberType: Int = repository.countryId
    var phoneNumber: String = ""

    // LiveData
    val titleLiveData = LoginManager.languagesLiveData
    var buttonLiveData = LoginManager.loginStatusLiveData
    /**
     * This is a var copy of the reference. onContinueClicked writes to
     * LoginManager.signupStatusLiveData directly, not through this field.
     */
    var footerLiveData = LoginManager.signupStatusLiveData

    // Events for UI
    val _events = SingleEventLiveData<LoginUiEvent>()
    val events: SingleEventLiveData<LoginUiEvent> = _events

    fun onLoginOptionClicked(option: LoginOptionButtonV2) {
        // Lowercasing with Locale.ROOT makes matching independent of both case and the device
        // locale. A null or unknown type falls through without any event or analytics.
        when (option.type?.lowercase(Locale.ROOT)) {
            "google" -> {
                if (option.enabled == true) {
                    onGoogleLoginClicked()
                } else {
                    _events.value = LoginUiEvent.ShowToast(ResourceHelper.getString(R.string.the_login_option_you_selected_is_temp_disabled))
                }
            }
            "facebook" -> {
                if (option.enabled == true) {
                    onFacebookLoginClicked()
                } else {
                    _events.value = LoginUiEvent.ShowToast(ResourceHelper.getString(R.string.the_login_option_you_selected_is_temp_disabled))
                }
            }
            "email" -> {
                if (option.enabled == true) {
                    onEmailLoginClicked()
                } else {
                    _events.value = LoginUiEvent.ShowToast(ResourceHelper.getString(R.string.the_login_option_you_selected_is_temp_disabled))
                }
            }
            "other_login_methods" -> {
                 // This branch ignores option.enabled.
                 onOtherLoginMethodsClicked()
            }
        }
    }

    private fun onOtherLoginMethodsClicked() {
        // Example: with options phone_number, google (shouldAlwaysShow), email and facebook
        // (shouldHide), the sheet receives only email.
        LoginAnalytics.trackFeatureTap("continue_with_more", source, getAnalyticsSource())
        // Every option except phone login that is neither hidden nor always shown
        _events.value = LoginUiEvent.OpenMoreLoginBottomSheet(
            loginOptions.filter { !"phone_number".equals(it.type, ignoreCase = true) && 
                                 it.shouldHide != true && 
                                 it.shouldAlwaysShow != true }
        )
    }

    private fun onGoogleLoginClicked() {
        LoginAnalytics.trackFeatureTap("continue_with_google", source, getAnalyticsSource())
        _events.value = LoginUiEvent.ShowSocialLogin
    }

    private fun onFacebookLoginClicked() {
        LoginAnalytics.trackFeatureTap("continue_with_facebook", source, getAnalyticsSource())
        _events.value = LoginUiEvent.HideKeyboard
    }

    private fun onEmailLoginClicked() {
        LoginAnalytics.trackFeatureTap("continue_with_email", source, getAnalyticsSource())
        _events.value = LoginUiEvent.ClearPhoneNumber
    }

    fun onSendOtpClicked() {
        // The tap is tracked before any check, so rejected attempts are counted too.
        LoginAnalytics.trackFeatureTap("send_otp", source, getAnalyticsSource())
        
        if (!isPhoneLoginEnabled) {
             _events.value = LoginUiEvent.ShowToast(ResourceHelper.getString(R.string.the_login_option_you_selected_is_temp_disabled))
             return
        }
        
        // A blank number never reaches validation. The error shown follows isSendOtpEnabled rather
        // than the text itself.
        if (phoneNumber.isBlank()) {
            if (isSendOtpEnabled()) {
                _events.value = LoginUiEvent.HidePhoneFieldError
            } else {
                _events.value = LoginUiEvent.ShowPhoneFieldError
            }
            return
        }
        
        // The number is checked before this line, so the non-empty test always holds and any other
        // country accepts any non-blank number. Example: country 1 with "98765" shows the invalid
        // toast, while ten characters fetch the OTP. Length counts characters, so spaces count
        // too.
        if ((phoneNumberType == 1 && phoneNumber.length == 10) || (phoneNumberType != 1 && phoneNumber.isNotEmpty())) {
            _events.value = LoginUiEvent.FetchOtpForMobile(
                mobileText = phoneNumber,
                countryId = phoneNumberType,
                packageName = "com.application.zomato"
            )
        } else {
            _events.value = LoginUiEvent.ShowToast(ResourceHelper.getString(R.string.invalid_phone_number))
        }
    }

    /** The country code box opens the country chooser (ShowOtpScreen). */
    fun onCountryCodeClicked() {
        _events.value = LoginUiEvent.ShowOtpScreen
    }

    /**
     * The chooser returns "country_id" and the ISD code as a number ("country_isd_code", 91 for
     * "+91"); only a picked country changes the phone field.
     */
    fun onCountryChooserResult(resultCode: Int, data: Intent?) {
        // A cancelled chooser or missing data leaves both the country id and the code unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return
        phoneNumberType = data.getIntExtra("country_id", phoneNumberType)
        // If the ISD extra is absent, this yields "+0", while the country id keeps its previous
        // value.
        countryCode = "+" + data.getIntExtra("country_isd_code", 0)
        _events.value = LoginUiEvent.UpdateCountryIdAndCode(phoneNumberType, countryCode)
    }

    /** Skip leaves the login screen without signing in (ShowTermsAndConditions). */
    fun onSkipClicked() {
        _events.value = LoginUiEvent.ShowTermsAndConditions
    }

    /** The phone login button sends the OTP for the typed number. */
    fun onPhoneLoginClicked() {
        // Goes through the same checks and "send_otp" tracking as the send button.
        onSendOtpClicked()
    }

    /**
     * Focusing the empty phone field while send-OTP is enabled asks Play Services for the phone
     * number hint (HidePhoneFieldError) instead of raising the keyboard.
     */
    fun onPhoneNumberFocusChanged(hasFocus: Boolean) {
        // Losing focus emits nothing.
        if (hasFocus && phoneNumber.isBlank() && isSendOtpEnabled()) {
            _events.value = LoginUiEvent.HidePhoneFieldError
        }
    }

    /** The language button asks for the language sheet (signupStatusLiveData drives footerLiveData). */
    fun onContinueClicked() {
        // Only ever set to true here; nothing in this class resets it.
        LoginManager.signupStatusLiveData.value = true
    }

    fun isSendOtpEnabled(): Boolean {
        // All three must hold: the phone option is enabled, no submission is in progress, and Play
        // Services was available at construction.
        return isPhoneLoginEnabled && !isSubmitting && isGooglePlayServicesAvailable
    }

    fun fetchLoginDetails() {
        // The job is cancelled when viewModelScope ends with onCleared.
        viewModelScope.launch(LoggingExceptionHandler()) {
            repository.fetchLoginDetails()
            // Posted only after fetchLoginDetails returns normally; if it throws, the handler logs
            // the exception and nothing is posted. postValue lets this work from any dispatcher.
            _events.postValue(LoginUiEvent.ShowLoginError)
        }
    }

    /**
     * Installed on a root launch, so an uncaught exception reaches CrashReporter instead of the
     * thread's default handler.
     */
    class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashReporter.logException(exception)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the shared holder so it no longer references the repository once this ViewModel
        // is gone.
        LoginRepositoryHolder.repository = null
    }

    class Factory(repo: LoginRepository) : ViewModelProvider.NewInstanceFactory() {
        val repository = repo

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so whatever class is requested, a LoginViewModel comes back.
            return LoginViewModel(repository) as T
        }
    }

    companion object {
        fun createPhoneLoginButtonData(): ButtonData {
            // The default locale's language name is shown in that same locale, so an English
            // default gives "English".
            val currentDisplayLanguage = Locale.getDefault().displayLanguage
            return ButtonData().apply {
                // An English default yields no label and the 20-sized icon. Any other language
                // puts its name on the button with a null icon size.
                text = if (currentDisplayLanguage == "English") "" else currentDisplayLanguage
                type = "solid"
                prefixIcon = IconData().apply {
                    if (currentDisplayLanguage == "English") {
                        size = 20.toPixels()
                        _code = "ea37"
                    } else {
                        size = null
                        _code = "e893"
                    }
                }
                bgColor = ColorData("black", "500", "black", "200", .5, 1.0)
                color = ColorData("white", "100", "black", "200", 1.0, 1.0)
            }
        }
    }
}
