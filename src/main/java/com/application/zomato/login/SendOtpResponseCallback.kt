package com.application.zomato.login

import com.zomato.loginkit.callbacks.LoginResponseCallback
import com.zomato.loginkit.model.OtpResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of the phone OTP request (user_login/initiate). A body whose status is success goes to
 * onLoginResponse; a failed body passes its message, a non-2xx status its code as text.
 */
class SendOtpResponseCallback(private val callback: LoginResponseCallback?) : Callback<OtpResponse> {

    override fun onFailure(call: Call<OtpResponse>, t: Throwable?) {
        callback?.onError(null, t?.message)
    }

    override fun onResponse(call: Call<OtpResponse>, response: Response<OtpResponse>?) {
        if (response == null || !response.isSuccessful) {
            callback?.onError(null, response?.code().toString())
            return
        }
        val body = response.body()
        if (body != null && body.isSuccess()) {
            callback?.onLoginResponse(body)
        } else {
            callback?.onError(body?.message, null)
        }
    }
}
