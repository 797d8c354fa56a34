/*
 * Retrofit callback that routes an OTP verification reply to a LoginActivityOtpCallback.
 * Successful bodies go to onOtpVerified. Transport failures, non-2xx codes and isSuccess false go
 * to onError.
 */
package com.application.zomato.login

import com.application.zomato.login.v2.LoginActivityOtpCallback
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtpLoginCallback(private val callback: LoginActivityOtpCallback?) : Callback<LoginOTPVerificationResponse> {
    override fun onFailure(call: Call<LoginOTPVerificationResponse>, t: Throwable?) {
        callback?.onError(null, t?.message)
    }

    override fun onResponse(call: Call<LoginOTPVerificationResponse>, response: Response<LoginOTPVerificationResponse>?) {
        if (response == null || !response.isSuccessful) {
            // The HTTP code is sent as a string, e.g. "404". A null response gives "null".
            callback?.onError(null, response?.code().toString())
            return
        }
        val container = response.body()
        // A successful response with a null body triggers no callback, so the caller gets neither
        // result.
        if (container != null) {
            // On failure, the server's message becomes the user text and the error code is null.
            if (container.isSuccess()) callback?.onOtpVerified(container)
            else callback?.onError(container.message, null)
        }
    }

}
