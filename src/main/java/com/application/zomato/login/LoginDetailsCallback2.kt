/*
 * Adapts a Retrofit login-details response to the loginkit LoginDetailsCallback. A 2xx response
 * whose details are present and not explicitly unsuccessful goes to onLoginDetails; every other
 * outcome goes to onError.
 */
package com.application.zomato.login

import android.text.TextUtils
import com.zomato.loginkit.model.LoginDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginDetailsCallback2(q: com.zomato.loginkit.callbacks.LoginDetailsCallback?) : Callback<LoginDetails.Container> {
    @JvmField
    val successListener: com.zomato.loginkit.callbacks.LoginDetailsCallback? = q

    override fun onFailure(call: Call<LoginDetails.Container>?, t: Throwable?) {
        successListener?.onError(null, t?.message)
    }

    override fun onResponse(call: Call<LoginDetails.Container>?, response: Response<LoginDetails.Container>?) {
        var loginDetails: LoginDetails?
        if ((response != null) && (response.raw().isSuccessful)) {
            val result = response.body()
            loginDetails = result?.loginDetails
            // A null isSuccess counts as success, so only an explicit false is treated as a
            // failure.
            if (loginDetails != null && loginDetails.isSuccess != false) {
                successListener?.onLoginDetails(loginDetails)
                return
            }
        } else {
            // A null response or a non-2xx code reports the HTTP code as text, or "null" when
            // there is no response.
            successListener?.onError(null, response?.raw()?.code.toString())
            return
        }
        // Reached for a 2xx with a null body, null details or isSuccess false. It prefers message
        // over displayMessage; null and empty strings both count as absent.
        successListener?.onError(if (!TextUtils.isEmpty(loginDetails?.message)) loginDetails?.message else if (!TextUtils.isEmpty(loginDetails?.displayMessage)) loginDetails?.displayMessage else null, LoginManager.getErrorMessage(loginDetails))
    }
}
