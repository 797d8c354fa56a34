/*
 * Central login singleton holding the single LoginApi service, three LiveData holders, an
 * error-code helper and two request flows. Each flow calls callback.onStart() first, then enqueues
 * a request with the locale query params. A Retrofit callback then turns the reply into onError or
 * a success call.
 */
package com.application.zomato.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.LanguageData
import com.zomato.loginkit.common.LocaleUtils
import com.zomato.loginkit.helpers.FacebookCredentials
import com.zomato.loginkit.helpers.GoogleAccountData
import com.zomato.loginkit.model.LoginDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object LoginManager {

    /**
     * Fixed error codes: one for a missing LoginDetails, one for a failed reply that has no
     * message text.
     */
    private val detailsNullMessage = "LoginDetailsNull"
    private val statusZeroMessage = "LoginDetailsStatusZero"

    /**
     * Created on first access to LoginManager and shared by every request.
     */
    val loginApi = ZomatoNetworkHelper.createService(LoginApi::class.java)

    var languagesLiveData = MutableLiveData<List<LanguageData>>()
    var loginStatusLiveData = MutableLiveData<Boolean>()
    var signupStatusLiveData = MutableLiveData<Boolean>()

    /**
     * Checks in this order: null details, then message, then displayMessage, then the status-zero
     * code. The !! cannot throw, because isEmpty has just ruled out null.
     */
    fun getErrorMessage(loginDetails: LoginDetails?): String {
        return when {
            loginDetails == null -> detailsNullMessage
            !TextUtils.isEmpty(loginDetails.message) -> loginDetails.message!!
            !TextUtils.isEmpty(loginDetails.displayMessage) -> loginDetails.displayMessage!!
            else -> statusZeroMessage
        }
    }

    fun linkAccountWithHash(
        hash: String,
        facebookCredentials: FacebookCredentials?,
        googleAccountData: GoogleAccountData?,
        callback: LoginDetailsCallback<*>
    ) {
        // Runs before enqueue, so the start notice always comes before any result callback.
        callback.onStart()
        // Missing credentials become "" and false. use_android_client receives
        // googleAccountData.isNewUser.
        loginApi.linkAccount(
            hash,
            facebookCredentials?.fbToken ?: "",
            facebookCredentials?.fbPermissions ?: "",
            googleAccountData?.idToken ?: "",
            googleAccountData?.isNewUser ?: false,
            LocaleUtils.getLocaleParams()
        ).enqueue(LoginOtpVerificationCallback(callback))
    }

    fun fetchGuestLogin(callback: LoginTokenCallback) {
        callback.onStart()
        loginApi.guestLogin(LocaleUtils.getLocaleParams())
            .enqueue(object : Callback<GuestLoginResponse> {

                override fun onFailure(call: Call<GuestLoginResponse>, t: Throwable?) {
                    callback.onError(null, t?.message)
                }

                override fun onResponse(
                    call: Call<GuestLoginResponse>,
                    response: Response<GuestLoginResponse>?
                ) {
                    // A case-sensitive "success" status with a non-empty uuid calls
                    // onTokenReceived. A body that fails this check calls onError(null, null). A
                    // failed response or a null body sends the HTTP code, e.g. "200" for an empty
                    // successful reply.
                    if (response != null && response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            if (body.response != null && body.response?.status.equals("success")
                                && !TextUtils.isEmpty(body.response?.uuid)
                            ) {
                                callback.onTokenReceived(body.response?.uuid!!)
                                return
                            }
                            callback.onError(null, null)
                            return
                        }
                    }
                    callback.onError(null, response?.code().toString())
                }
            })
    }
}
