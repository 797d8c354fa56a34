/*
 * Maps each OauthLoginType to the action string sent with the service call and to a handler name.
 * Both functions return an empty string for any type they do not list.
 */
package com.zomato.loginkit.oauth

object OauthLoginMapper {

    fun getEndpointPath(oauthLoginType: OauthLoginType): String {
        return when (oauthLoginType) {
            // These strings match the action arguments in OauthApiImpl; for example, GetPhoneOtp
            // gives "initiate", as sendOtpRequest sends.
            OauthLoginType.GetEmailOtp, OauthLoginType.GetPhoneOtp -> "initiate"
            OauthLoginType.EmailLoginWithOtp, OauthLoginType.VerifyPhoneOtp -> "verify"
            OauthLoginType.EmailVerifyAccountVerifyOtp -> "verify_otp_link"
            OauthLoginType.EmailVerifyAccountSendOtp -> "send_login_link"
            OauthLoginType.EmailSignup -> "signup"
            OauthLoginType.CreateUser -> "create_user"
            OauthLoginType.GoogleVerifyAccount, OauthLoginType.FacebookVerifyAccount -> "link"
            else -> ""
        }
    }

    fun getHandlerName(oauthLoginType: OauthLoginType): String {
        return when (oauthLoginType) {
            OauthLoginType.EmailLoginWithOtp, OauthLoginType.GetEmailOtp, OauthLoginType.EmailSignup -> "EmailHandler"
            OauthLoginType.FacebookLogin -> "FacebookHandler"
            OauthLoginType.GoogleLogin -> "GoogleHandler"
            // Phone OTP, user creation, email account verification and Google or Facebook account
            // linking all map to PhoneHandler. Plain Google and Facebook login each have their own
            // handler names.
            OauthLoginType.GetPhoneOtp, OauthLoginType.CreateUser, OauthLoginType.VerifyPhoneOtp, OauthLoginType.EmailVerifyAccountSendOtp, OauthLoginType.EmailVerifyAccountVerifyOtp, OauthLoginType.GoogleVerifyAccount, OauthLoginType.FacebookVerifyAccount -> "PhoneHandler"
            OauthLoginType.TokenMigration -> "MigrationHandler"
            OauthLoginType.RefreshToken -> "RefreshHandler"
            OauthLoginType.Logout -> "SignoutHandler"
            else -> ""
        }
    }
}
