package com.zomato.loginkit

class LoginKitConfig {
    companion object {
        var tracker: LoginTracker? = null
        var listener: LoginListener? = null
        lateinit var oauthNetworkUtil: OauthNetworkUtil
    }

    interface LoginTracker {}
    interface LoginListener {}
    interface OauthNetworkUtil {}
}
