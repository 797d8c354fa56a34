/*
 * Relays the response to an OTP login request to OtpLoginCallback. A status of 0 is treated as
 * failure carrying the server message, and any other status as success. HTTP and transport
 * failures report the code or exception message.
 */
package com.application.zomato.login

import com.zomato.loginkit.callbacks.OtpLoginCallback
import com.zomato.loginkit.model.OtpLoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtpLoginStatusCallback : Callback<OtpLoginResponse> {
    @JvmField
    val otpCallback: OtpLoginCallback?

    constructor(d: OtpLoginCallback?) {
        otpCallback = d
    }

    override fun onResponse(call: Call<OtpLoginResponse>?, response: Response<OtpLoginResponse>?) {
        if (response != null && response.raw().isSuccessful) {
            val result = response.body()
            if (result != null) {
                // Any nonzero status, including negative values, is passed on as a success.
                if (result.status == 0) {
                    otpCallback?.onError(result.message, null)
                } else {
                    otpCallback?.onOtpLoginResponse(result)
                }
            }
        } else {
            // The code becomes the string "null" when there is no response.
            otpCallback?.onError(null, response?.raw()?.code.toString())
        }
    }

    override fun onFailure(call: Call<OtpLoginResponse>?, t: Throwable?) {
        otpCallback?.onError(null, t?.message)
    }
}
