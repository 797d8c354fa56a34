/*
 * Holds the login page's optional metadata and a stream of LoginPageEvent2 values, and supplies a
 * factory that builds it.
 */
package com.application.zomato.login.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.loginkit.model.LoginPageMetaData

class LoginPageViewModel : ViewModel() {
    val mutableState = SingleEventLiveData<LoginPageEvent2>()
    /**
     * Same object as mutableState, and both are public, so either reference can post events.
     */
    val state: SingleEventLiveData<LoginPageEvent2> = mutableState

    var metaData: LoginPageMetaData? = null

    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LoginPageViewModel() as T
        }
    }
}
