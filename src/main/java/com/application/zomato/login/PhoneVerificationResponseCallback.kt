/*
 * Adapts a Retrofit phone-verification call to a nullable LoginHelper.PhoneVerificationListener,
 * sending a body flagged isSuccess to onLoginResponse and every other outcome to onError, with
 * either the body message or the HTTP code or exception message.
 */
package com.application.zomato.login

import com.application.zomato.login.v2.LoginHelper
import com.zomato.loginkit.model.PhoneVerificationBaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PhoneVerificationResponseCallback(callback: LoginHelper.PhoneVerificationListener?) :
    Callback<PhoneVerificationBaseResponse> {

    private val callback: LoginHelper.PhoneVerificationListener? = callback

    override fun onResponse(call: Call<PhoneVerificationBaseResponse>, response: Response<PhoneVerificationBaseResponse>?) {
        if (response?.raw()?.isSuccessful  == true) {
            // A 2xx response with a null body notifies nothing.
            response.body()?.run {
                if (isSuccess) {
                    callback?.onLoginResponse(response.body() as PhoneVerificationBaseResponse)
                } else {
                    callback?.onError(message, null)
                }
            }
        } else {
            // A null response makes this the string "null".
            callback?.onError(null, response?.raw()?.code.toString())
        }
    }

    override fun onFailure(call: Call<PhoneVerificationBaseResponse>, t: Throwable?) {
        callback?.onError(null, t?.message)
    }

}
