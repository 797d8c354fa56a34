/*
 * Adds onTokenReceived to LoginCallback. fetchGuestLogin calls it with the guest uuid.
 */
package com.application.zomato.login

import com.zomato.loginkit.callbacks.LoginCallback

interface LoginTokenCallback: LoginCallback{

    fun onTokenReceived(token:String)

}
