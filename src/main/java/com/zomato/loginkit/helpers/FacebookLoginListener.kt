package com.zomato.loginkit.helpers

import com.zomato.loginkit.model.FailureReason

interface FacebookLoginListener {

    /**
     * Called when facebook profile is requested from the Graph API. This will be called as a result
     * of receiving successful login from Facebook SDK.
     *
     */
    fun onProfileRequested()

    /**
     * Called when the email permission is missing from the login result.
     *
     * It gives you the permission that is missing.
     */
    fun onEmailRequired(missingPermission: String)

    /**
     * Both shown login paths call this with token-only credentials, so fbId and fbData are empty.
     * The permissions arrive as the string form of the token's permission collection.
     */
    fun onLoginSuccess(facebookCredentials: FacebookCredentials?)

    /**
     *
     * When the user clicks on cancel during login
     *
     */
    fun onCancel()

    /**
     *
     * When there is a failure which doesn't originate from Facebook SDK
     *
     */
    fun onLoginFailure(reason: FailureReason)

    /**
     *
     * When there is an exception in the process of login (which can occur in SDK)
     *
     */
    fun onError(e: Exception?)

}
