/*
 * A deferred callback that forwards the login details to the helper's success handler, tagged with
 * the Google source.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.model.LoginDetails

internal class GoogleLoginSuccessAction(
    private val helper: OauthBaseLoginHelperImpl<*>,
    private val details: LoginDetails,
) : () -> Unit {
    override fun invoke() {
        helper.onLoginSuccess(LoginSource.GOOGLE, details)
    }
}
