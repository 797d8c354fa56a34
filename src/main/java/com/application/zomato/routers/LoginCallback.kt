/*
 * Retrofit callback for the guest-login call that acts only on failure: a failed call's Throwable
 * goes to the crash reporter, while a received response is ignored.
 */
package com.application.zomato.routers

import com.application.zomato.login.GuestLoginResponse
import com.zomato.commons.logging.CrashReporter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginCallback : Callback<GuestLoginResponse.GuestLoginResult> {

    override fun onResponse(
        call: Call<GuestLoginResponse.GuestLoginResult>,
        response: Response<GuestLoginResponse.GuestLoginResult>
    ) {
    }

    override fun onFailure(call: Call<GuestLoginResponse.GuestLoginResult>, t: Throwable) {
        CrashReporter.logException(t)
    }
}
