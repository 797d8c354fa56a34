/*
 * Holds the email verification screen's source tag, page metadata and login hash, and publishes
 * login events through a single-event live data exposed under two names.
 */
package com.application.zomato.login.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.loginkit.model.LoginPageMetaData

class EmailVerificationViewModel : ViewModel() {
    var source: String = "email_verification_source"
    var pageMetaData: LoginPageMetaData? = null
    var loginHash = ""

    val mutableEvents = SingleEventLiveData<LoginEvent2>()
    /**
     * Refers to the same instance as mutableEvents, so observers of either name see the same
     * posts.
     */
    val events = mutableEvents

    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds this type no matter which modelClass is passed in.
            return EmailVerificationViewModel() as T
        }
    }
}
