package com.application.zomato.login.v2

import com.application.zomato.login.LoginOptionButtonV2

/**
 * One-shot UI events posted by the login view model; objects carry no data, data classes carry the
 * values the screen needs to act on.
 */
sealed class LoginEvent3 {

    object ShowPhoneHint : LoginEvent3()

    object ShowSocialLogin : LoginEvent3()

    data class UpdateMobileText(val mobileText: String) : LoginEvent3()

    data class UpdateCountryIdAndCode(
        val countryId: Int,
        val countryCode: String
    ) : LoginEvent3()

    data class FetchOtpForMobile(
        val mobileText: String,
        val countryId: Int,
        val packageName: String
    ) : LoginEvent3()

    object ShowOtpScreen : LoginEvent3()

    object ClearPhoneNumber : LoginEvent3()

    data class UpdatePhoneNumberEditText(val phoneNo: String) : LoginEvent3()

    object PhoneNumberSelected : LoginEvent3()

    object ShowPhoneFieldError : LoginEvent3()

    object ShowTermsAndConditions : LoginEvent3()

    data class OpenMoreLoginBottomSheet(val moreLoginOptions: List<LoginOptionButtonV2>) : LoginEvent3()

    object HidePhoneFieldError : LoginEvent3()

    data class ShowToast(val text: String) : LoginEvent3()

    object ShowLoginError : LoginEvent3()

    object HideKeyboard : LoginEvent3()
}
