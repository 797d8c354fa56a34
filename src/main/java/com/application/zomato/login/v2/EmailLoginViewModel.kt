/*
 * Holds the state of the email login screen: whether Google Play services are available, the typed
 * email, a boolean LiveData for whether it is non-blank, and a single-event stream of LoginEvent.
 * hasEmail and eventStreamView are the same objects as hasEmailState and eventStream, not separate
 * copies.
 */
package com.application.zomato.login.v2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.app.ZomatoApp
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.zomato.commons.common.SingleEventLiveData

class EmailLoginViewModel : ViewModel() {
    /**
     * Checked once, when the ViewModel is constructed; later changes to Play services are not
     * reflected.
     */
    val playServicesAvailable: Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ZomatoApp.getInstance().applicationContext) == ConnectionResult.SUCCESS
    var email: String = ""
    var secondaryText: String = ""
    /**
     * Seeded from email's initial value; after that it changes only when something assigns it, as
     * EmailTextWatcher does.
     */
    val hasEmailState = MutableLiveData<Boolean>(email.isNotBlank())
    val hasEmail: MutableLiveData<Boolean> = hasEmailState
    val eventStream = SingleEventLiveData<LoginEvent>()
    val eventStreamView: SingleEventLiveData<LoginEvent> = eventStream

    class EmailLoginViewModelFactory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds an EmailLoginViewModel, so the unchecked cast
            // holds only when that class is requested.
            return EmailLoginViewModel() as T
        }
    }
}
