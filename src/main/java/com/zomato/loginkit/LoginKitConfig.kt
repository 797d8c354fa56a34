/*
 * Companion object holding process-wide login settings, with an optional tracker, listener and
 * retrofit manager. Its lateinit OAuth network utility must be assigned before LoginBaseActivity
 * builds its helper.
 */
package com.zomato.loginkit

class LoginKitConfig {
    companion object {
        var tracker: LoginTracker? = null
        var listener: LoginListener? = null
        lateinit var oauthNetworkUtil: OauthNetworkUtil
        var clientRetrofitManager: Any? = null
    }

    interface LoginTracker {}
    interface LoginListener {}
    interface OauthNetworkUtil {
        fun clearOauthData()
        fun getLoginChallenge(): String
        fun isAppOauthEnabled(): Boolean
        fun setOauthEnabled(enableOauth: Boolean)
    }
}
