/*
 * Keeps the phone number, email, name and server user details for the OTP login screen, and
 * exposes a single-event channel for page events plus a mutable item list.
 */
package com.application.zomato.login.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import com.zomato.commons.common.SingleEventLiveData

class LoginOtpViewModel : ViewModel() {

    val mutableEvents = SingleEventLiveData<LoginPageEvent>()
    val events = mutableEvents
    val pendingItems = ArrayList<Any>()
    /**
     * This is the same ArrayList as pendingItems, so changes made through either name show through
     * both.
     */
    val items = pendingItems

    var phoneNumber: String = ""
    var email: String = ""
    var name: String = ""
    var userDetails: LoginOTPVerificationUserDetailResponse? = null

    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LoginOtpViewModel() as T
        }
    }
}
