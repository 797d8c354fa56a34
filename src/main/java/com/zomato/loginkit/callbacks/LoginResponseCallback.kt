/*
 * Adds delivery of a non-null OtpResponse on top of start and error.
 */
package com.zomato.loginkit.callbacks

import com.zomato.loginkit.model.OtpResponse

interface LoginResponseCallback : LoginCallback {
    fun onLoginResponse(loginResponse: OtpResponse)
}
