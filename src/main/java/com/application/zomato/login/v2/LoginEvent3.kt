/*
 * One-shot UI instructions that the login view model posts to its _events for the fragment to act
 * on. Objects carry no data; data classes carry the text, ids or options the UI needs, and compare
 * equal when their fields match.
 */
package com.application.zomato.login.v2

import com.application.zomato.login.LoginOptionButtonV2

sealed class LoginUiEvent {

    object ShowPhoneHint : LoginUiEvent()

    object ShowSocialLogin : LoginUiEvent()

    data class UpdateMobileText(val mobileText: String) : LoginUiEvent()

    data class UpdateCountryIdAndCode(
        val countryId: Int,
        val countryCode: String
    ) : LoginUiEvent()

    /**
     * Bundles everything the fragment needs to request an OTP for the typed number.
     */
    data class FetchOtpForMobile(
        val mobileText: String,
        val countryId: Int,
        val packageName: String
    ) : LoginUiEvent()

    object ShowOtpScreen : LoginUiEvent()

    object ClearPhoneNumber : LoginUiEvent()

    data class UpdatePhoneNumberEditText(val phoneNo: String) : LoginUiEvent()

    object PhoneNumberSelected : LoginUiEvent()

    object ShowPhoneFieldError : LoginUiEvent()

    object ShowTermsAndConditions : LoginUiEvent()

    data class OpenMoreLoginBottomSheet(val moreLoginOptions: List<LoginOptionButtonV2>) : LoginUiEvent()

    object HidePhoneFieldError : LoginUiEvent()

    data class ShowToast(val text: String) : LoginUiEvent()

    object ShowLoginError : LoginUiEvent()

    object HideKeyboard : LoginUiEvent()
}
