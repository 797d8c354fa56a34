/*
 * Converts an OTP verification response into a LoginDetails for the loginkit callback, copying the
 * access token, id, email, name and thumb. A verification the server rejects passes the server
 * message as onError's first argument. A non-2xx response passes the HTTP code as the second.
 */
package com.application.zomato.login

import com.zomato.loginkit.callbacks.LoginDetailsCallback
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginOtpVerificationCallback(q: LoginDetailsCallback?) : Callback<LoginOTPVerificationResponse>{
    @JvmField
    val successListener: LoginDetailsCallback?
    override fun onFailure(call: Call<LoginOTPVerificationResponse>, t: Throwable?) {
        successListener?.onError(null, t?.message)
    }

    override fun onResponse(call: Call<LoginOTPVerificationResponse>, response: Response<LoginOTPVerificationResponse>) {
        if ((response.raw()).isSuccessful) {
            val result = response.body()
            if (result != null) {
                if (result.isSuccess()) {
                    // LoginDetails is built only when a listener exists to receive it.
                    if (successListener != null) {
                        // Convert the OTP verification response into login details
                        val details = LoginDetails()
                        details.accessToken = result.accessToken
                        details.id = result.id
                        details.email = result.email
                        details.name = result.name
                        details.thumb = result.thumb
                        // Only these five fields are filled; every other LoginDetails field stays
                        // at the defaults of a new instance.
                        successListener.onLoginDetails(details)
                    }
                } else {
                    // The server message goes in the first slot and null in the second, the
                    // reverse of the HTTP-code case below.
                    successListener?.onError(result.message, null)
                }
            }
        } else {
            successListener?.onError(null, (response.raw()).code.toString())
        }
    }

    init {
        successListener = q
    }
}
