/*
 * Routes a login-details response like the other login-details callbacks. On success, it also
 * writes the email from the GoogleAccountData given at construction onto the LoginDetails before
 * passing it on. Its Retrofit parameters are non-null, so the call and response are taken as
 * present.
 */
package com.application.zomato.login

import android.text.TextUtils
import com.zomato.loginkit.callbacks.LoginDetailsCallback
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.helpers.GoogleAccountData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginDetailsEmailCallback : Callback<LoginDetails.Container> {
    @JvmField
    val successListener: LoginDetailsCallback?
    @JvmField
    val loginInput: GoogleAccountData?

    constructor(q: LoginDetailsCallback?, loginInput: GoogleAccountData?) {
        successListener = q
        this.loginInput = loginInput
    }

    override fun onFailure(call: Call<LoginDetails.Container>, t: Throwable) {
        successListener?.onError(null, t.message)
    }

    override fun onResponse(call: Call<LoginDetails.Container>, response: Response<LoginDetails.Container>) {
        if (response.raw().isSuccessful) {
            val result = response.body()
            val loginDetails: LoginDetails? = result?.loginDetails
            if (loginDetails != null && loginDetails.isSuccess != false) {
                // Replaces any email the server returned with the one from loginInput.
                loginDetails.email = loginInput!!.email
                successListener?.onLoginDetails(loginDetails)
            } else {
                var message: String? = null
                // Picks message, then displayMessage, otherwise null. TextUtils.isEmpty treats
                // null and "" alike, so an empty message falls through to displayMessage.
                message = if (!TextUtils.isEmpty(loginDetails?.message)) {
                    loginDetails?.message
                } else if (!TextUtils.isEmpty(loginDetails?.displayMessage)) {
                    loginDetails?.displayMessage
                } else null
                successListener?.onError(message, LoginManager.getErrorMessage(loginDetails))
            }
        } else {
            // A non-2xx response reports only its status code, for example "500".
            successListener?.onError(null, response.raw().code.toString())
        }
    }
}
