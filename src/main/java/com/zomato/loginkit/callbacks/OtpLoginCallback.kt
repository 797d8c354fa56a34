/*
 * Adds delivery of a non-null OtpLoginResponse beside the shared start and error hooks.
 */
package com.zomato.loginkit.callbacks

import com.zomato.loginkit.model.OtpLoginResponse

interface OtpLoginCallback : LoginCallback {
    fun onOtpLoginResponse(loginOtpResponse: OtpLoginResponse)
}
