/*
 * Receives the outcome of a Facebook login started by FacebookLoginHelper and passes it on to the
 * listener as a missing-email notice, credentials or a failure. Every path, whether success, error
 * or cancel, ends by clearing the login callback from the helper's callback manager so it is not
 * fired again.
 */
package com.zomato.loginkit.helpers

import android.os.Bundle
import android.text.TextUtils
import com.calvizo.calvizoCommonsKit.base.gms.MultiEventHandler
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.zomato.loginkit.model.FailureReason
import java.util.Arrays

/**
 *
 * Internal facebook callback to handle login success and failures
 *
 */
internal class FacebookLoginCallback(private val helper: FacebookLoginHelper, private val listener: FacebookLoginListener?) : FacebookCallback<LoginResult> {

    /**
     * With this true, success hands back the current token directly.
     */
    private val useCachedToken = true

    override fun onSuccess(loginResult: LoginResult) {
        if (loginResult.accessToken == null) {
            listener?.onLoginFailure(FailureReason.NULL_ACCESS_TOKEN)
        } else if(!(loginResult.recentlyDeniedPermissions.isEmpty()) && loginResult.recentlyDeniedPermissions.contains(helper.EMAIL_PERMISSION)) {
            listener?.onEmailRequired(helper.EMAIL_PERMISSION)
        } else {
            if (useCachedToken) {
                // Credentials are taken from the SDK's current access token rather than from
                // loginResult, with permissions in their string form.
                listener?.onLoginSuccess(FacebookCredentials(AccessToken.getCurrentAccessToken()?.token!!, AccessToken.getCurrentAccessToken()?.permissions.toString()))
            } else {
                val list = Arrays.asList(helper.idField, helper.nameField, helper.emailField)
                val parameters = Bundle()
                parameters.putString("fields", TextUtils.join(",", list))
                val accessToken = AccessToken.getCurrentAccessToken()
                val handler = MultiEventHandler(listener, 11, helper)
                val request = GraphRequest.newMeRequest(accessToken, handler as GraphRequest.GraphJSONObjectCallback)
                request.parameters = parameters
                listener?.onProfileRequested()
                request.executeAsync()
            }
        }
        FacebookLoginHelper.clearCallbacks(helper)
    }

    override fun onError(e: FacebookException) {
        listener?.onError(e)
        FacebookLoginHelper.clearCallbacks(helper)
    }

    override fun onCancel() {
        listener?.onCancel()
        FacebookLoginHelper.clearCallbacks(helper)
    }
}
