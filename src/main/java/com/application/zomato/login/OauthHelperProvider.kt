/*
 * Creates one OauthLoginHelperImpl on the first getOauthHelper call and returns that same instance
 * on every later call.
 */
package com.application.zomato.login

import com.zomato.loginkit.oauth.OauthLoginHelperImpl

object OauthHelperProvider {

    private var oauthHelper: OauthLoginHelperImpl? = null

    fun getOauthHelper(): OauthLoginHelperImpl {
        return oauthHelper ?: OauthLoginHelperImpl().also { oauthHelper = it }
    }
}
