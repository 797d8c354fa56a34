/*
 * Retrofit callback that turns a LoginDetails.Container reply into a single LoginDetailsCallback
 * call. Transport failures, non-2xx codes and bodies without successful details go to onError;
 * everything else goes to onLoginDetails.
 */
package com.application.zomato.login

import android.text.TextUtils
import com.zomato.loginkit.callbacks.LoginKitLoginDetailsCallback
import com.zomato.loginkit.model.LoginDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginDetailsResponseCallback(callback: LoginDetailsCallback<*>?) :
    Callback<LoginDetails.Container> {

    /**
     * Held as the kit interface. A null callback makes every outcome a no-op.
     */
    private val callback: LoginKitLoginDetailsCallback? = callback

    override fun onFailure(call: Call<LoginDetails.Container>, t: Throwable?) {
        callback?.onError(null, t?.message)
    }

    override fun onResponse(
        call: Call<LoginDetails.Container>,
        response: Response<LoginDetails.Container>?
    ) {
        // The HTTP code becomes the error code, e.g. "500". A null response yields the text
        // "null".
        if (response == null || !response.isSuccessful) {
            callback?.onError(null, response?.code().toString())
            return
        }
        val container = response.body()
        val loginDetails = container?.loginDetails
        val isSuccess = loginDetails?.isSuccess
        // Only an explicit isSuccess false fails; null with details present counts as success.
        // Example: message "" and displayMessage "Try again" gives user text "Try again" and the
        // same code. When both are empty, the user text is null, so LoginDetailsCallback shows its
        // default message, with code "LoginDetailsStatusZero".
        if (loginDetails == null || isSuccess == false) {
            callback?.onError(
                if (!TextUtils.isEmpty(loginDetails?.message)) loginDetails?.message
                else if (!TextUtils.isEmpty(loginDetails?.displayMessage)) loginDetails?.displayMessage
                else null, LoginManager.getErrorMessage(loginDetails)
            )
            return
        }
        callback?.onLoginDetails(loginDetails)
    }

}
