/*
 * Turns token-callback events into LoginViewModel3 state. onStart puts a loading message into the
 * host's loadingState. onError and onTokenReceived reset that state to Idle before posting a
 * one-shot action on host.actionEvent.
 */
package com.application.zomato.login.v2

import com.application.zomato.R
import com.application.zomato.login.LoginTokenCallback
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.utils.NetworkUtils

class LoginFlowListenerImpl(val host: LoginViewModel3) : LoginTokenCallback {
    override fun onError(errorCode: String?, errorMessage: String?) {
        PersonalDetailsUiState.Idle.also { host.loadingState.setValue(it) }
        // Connectivity is checked when the error arrives, so an offline device gets the
        // no-internet text and any other failure gets the generic one.
        val message: String = if (NetworkUtils.isNetworkConnected(host.zomatoApp.applicationContext)) {
            ResourceHelper.getString(R.string.something_went_wrong_generic)
        } else {
            ResourceHelper.getString(R.string.app_no_internet_message)
        }
        LoginAction.ShowToast(message).apply {
            host.actionEvent.setValue(this)
        }
    }

    override fun onTokenReceived(token: String) {
        PersonalDetailsUiState.Idle.also { host.loadingState.setValue(it) }
        // The token is stored first, then the post-login task runs with the skip-login source tag,
        // and only after that is SkipLogin posted.
        OrderUtils.setAccessToken(token)
        LoginViewModel3.runPostLoginTask("tapped_skiplogin")
        LoginAction.SkipLogin.also { host.actionEvent.setValue(it) }

    }

    override fun onStart() {
        val msg: String = ResourceHelper.getString(R.string.please_wait_generic)
        val uistate: PersonalDetailsUiState = PersonalDetailsUiState.Loading(msg)
        host.loadingState.setValue(uistate)
    }

}
