/*
 * Relays a login-details response to the loginkit callback. Details that are present and not
 * explicitly unsuccessful go to onLoginDetails; any other 2xx result reports the server message
 * and LoginManager's error text. A non-2xx response reports only the status code.
 */
package com.application.zomato.login

import android.text.TextUtils
import com.zomato.loginkit.model.LoginDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginDetailsResponseCallback2(q: com.zomato.loginkit.callbacks.LoginDetailsCallback?) : Callback<LoginDetails.Container>{
    @JvmField
    val successListener: com.zomato.loginkit.callbacks.LoginDetailsCallback?
    override fun onFailure(call: Call<LoginDetails.Container>?, t: Throwable?) {
        successListener?.onError(null,t?.message)
    }

    override fun onResponse(call: Call<LoginDetails.Container>, response: Response<LoginDetails.Container>) {
        if ((response.raw()).isSuccessful) {
            var result = response.body()
            val loginDetails: LoginDetails? = result?.loginDetails
            // A null isSuccess counts as success; only an explicit false fails.
            if (loginDetails != null && loginDetails.isSuccess != false) {
                successListener?.onLoginDetails(loginDetails)
                return
            }
            // The negated isEmpty test gives the same order as the other callbacks: message, then
            // displayMessage, otherwise null.
            successListener?.onError(if (!TextUtils.isEmpty(loginDetails?.message)) loginDetails?.message else if (TextUtils.isEmpty(
                    loginDetails?.displayMessage
                )
            ) null else loginDetails?.displayMessage, LoginManager.getErrorMessage(loginDetails))
        } else {
            // Non-2xx responses report the HTTP code as text, with no server message.
            successListener?.onError(null,(response.raw()).code.toString())
        }
    }

    init {
        // Assigns the val declared above, so successListener is set before Retrofit can invoke
        // either method.
        successListener = q
    }
}
