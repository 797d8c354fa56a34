/*
 * Builds the consent view model from a Retrofit service, the shared tracker and the activity's
 * calling app data.
 */
package com.application.zomato.loginConsent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper

internal class LoginConsentViewModelFactory(
    private val activity: LoginConsentActivity,
    private val tracker: LoginConsentTracker,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val service = RetrofitHelper.createRetrofitService(LoginConsentService::class.java, "Zomato")
        // modelClass is not checked; every request gets a LoginConsentViewModelImpl cast to T.
        return LoginConsentViewModelImpl(service, tracker, activity.callingAppData) as T
    }
}
