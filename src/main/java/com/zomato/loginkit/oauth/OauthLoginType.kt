/*
 * Names the OAuth operations; the shown code passes VerifyPhoneOtp to response logging, challenge
 * fetching, validation-failure logging and token fetching.
 */
package com.zomato.loginkit.oauth

enum class OauthLoginType {
    GetEmailOtp,
    EmailLoginWithOtp,
    EmailSignup,
    GoogleLogin,
    FacebookLogin,
    GetPhoneOtp,
    VerifyPhoneOtp,
    CreateUser,
    VerifyCreateUser,
    GoogleVerifyAccount,
    FacebookVerifyAccount,
    EmailVerifyAccountSendOtp,
    EmailVerifyAccountVerifyOtp,
    TokenMigration,
    Logout,
    RefreshToken
}
