/*
 * Adds token delivery with an optional server client id and error code.
 */
package com.zomato.loginkit.callbacks

import com.zomato.loginkit.model.OauthToken

interface OauthTokenCallback : LoginCallback {
    fun onTokenReceived(token: OauthToken, serverClientId: String?, error: Int?)
}
