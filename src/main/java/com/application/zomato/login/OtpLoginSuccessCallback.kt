/*
 * Relays an OTP login response to OtpLoginCallback, deciding success through isSuccess() rather
 * than a status code. A rejected response is reported with no message at all. HTTP failures and
 * empty bodies report the status code.
 */
package com.application.zomato.login

import com.zomato.loginkit.callbacks.OtpLoginCallback
import com.zomato.loginkit.model.OtpLoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtpLoginSuccessCallback : Callback<OtpLoginResponse> {
    @JvmField
    val otpCallback: OtpLoginCallback?

    constructor(d: OtpLoginCallback?) {
        otpCallback = d
    }

    override fun onFailure(call: Call<OtpLoginResponse>?, t: Throwable?) {
        otpCallback?.onError(null, t?.message)
    }

    override fun onResponse(call: Call<OtpLoginResponse>, response: Response<OtpLoginResponse>) {
        val raw = response.raw()
        if (raw.isSuccessful) {
            val result = response.body()
            if (result != null) {
                if (result.isSuccess()) {
                    otpCallback?.onOtpLoginResponse(result)
                } else {
                    // Both arguments are null, so the listener gets no server text for a rejected
                    // login.
                    otpCallback?.onError(null, null)
                }
                // Returning keeps a non-null body from also reaching the code-based error below.
                return
            }
        }
        // Reached for a non-2xx code or a 2xx with a null body; an empty successful body reports
        // "200".
        otpCallback?.onError(null, raw.code.toString())
    }
}
