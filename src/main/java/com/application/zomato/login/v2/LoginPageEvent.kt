/*
 * Events a login page emits: opening the personal details page with the verification response, or
 * one of four sign-in choices, each carrying the login hash.
 */
package com.application.zomato.login.v2

import com.application.zomato.data.LoginOTPVerificationUserDetailResponse

sealed class LoginPageEvent {
    data class OpenPersonalDetailsPage(val response: LoginOTPVerificationUserDetailResponse) : LoginPageEvent()

    data class HandleEmailButtonClick(val loginHash: String) : LoginPageEvent()

    data class HandleCreateNewAccountButtonClick(val loginHash: String) : LoginPageEvent()

    data class HandleFacebookButtonClick(val loginHash: String) : LoginPageEvent()

    data class HandleGoogleButtonClick(val loginHash: String) : LoginPageEvent()
}
