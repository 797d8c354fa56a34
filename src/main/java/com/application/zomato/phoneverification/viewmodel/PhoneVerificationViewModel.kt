/*
 * Keeps the state for phone verification. The text watcher stores the typed number and recomputes
 * whether submit is enabled from the number and the checkbox. A get-OTP tap logs a tracking
 * record, sets the result to loading and requests an SMS code from the repository in the view
 * model scope, then posts the response back. The result LiveData is observed forever through an
 * ObserverRouter built with this object. onChanged turns an error that carries a message into an
 * errorMessage event.
 */
package com.application.zomato.phoneverification.viewmodel

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.application.zomato.bookmarks.views.actionsheets.ObserverRouter
import com.application.zomato.phoneverification.repo.VerificationRepository
import com.application.zomato.tracking.TrackingHelper
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationResponse
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneRequest
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import kotlinx.coroutines.launch

class PhoneVerificationViewModel(
    private val repository: VerificationRepository,
    var phoneNumber: String?,
    private val packageName: String,
    private val source: String
) : ViewModel(), Observer<Any?>, PhoneVerificationActions {

    /**
     * This starts false, so submit stays disabled until it is set to true and updateSubmitState
     * runs again.
     */
    val isCheckBoxChecked = MutableLiveData(false)

    override val submitEnabled = MutableLiveData<Boolean>()
    override val sendingState = MutableLiveData<Boolean>()
    val errorMessage = SingleEventLiveData<String>()
    val dismissEvent = SingleEventLiveData<Void>()
    val toastEvent = SingleEventLiveData<Triple<String, Int, String?>>()
    override val countryCode = MutableLiveData<Pair<Int, String>>()

    private val otpResult = MutableLiveData<Resource<PhoneVerificationResponse>>()

    override val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The raw text is stored as it is, so a cleared field gives an empty string, which
            // updateSubmitState treats as no number.
            phoneNumber = s?.toString()
        }

        override fun afterTextChanged(s: Editable?) {
            updateSubmitState()
        }
    }

    override val overlayData = SingleEventLiveData<NitroOverlayData>()

    init {
        submitEnabled.value = false
        sendingState.value = false
        // Only first is read here. It is sent as the country code to tracking and to the request,
        // and "1" is used if the pair is missing.
        countryCode.value = Pair(1, "+91")
        // Observes the results of OTP requests
        otpResult.observeForever(ObserverRouter(this, 8))
    }

    override fun onGetOtpClicked() {
        val valCode = countryCode.value?.first?.toString() ?: "1"
        TrackingHelper.trackRecord("send_otp_tapped", source, phoneNumber, valCode, "", "", "")
        // The value is set synchronously so that observers see loading before the launched request
        // can post its result.
        otpResult.value = Resource.loading(null)

        viewModelScope.launch {
            // postValue is used because the result is delivered from the coroutine. A missing
            // number is sent as an empty string and a missing country code as "1".
            otpResult.postValue(repository.verifyPhone(VerifyPhoneRequest("sms", phoneNumber ?: "", countryCode.value?.first?.toString() ?: "1", "", packageName)))
        }
    }

    override fun onChanged(resource: Any?) {
        // Only an ERROR status with a non-empty message produces an event, so loading, success and
        // errors without a message are ignored.
        val r = resource as Resource<*>?
        if (r != null && r.status == Resource.Status.ERROR && !TextUtils.isEmpty(r.message)) {
            errorMessage.value = r.message
        }
    }

    override fun onCloseClicked() {
        // Void can only carry null, so setting null is itself the dismiss signal.
        dismissEvent.value = null
    }

    fun updateSubmitState() {
        // For example, the number "98" with the box unchecked or null gives false, and the same
        // number with the box checked gives true.
        submitEnabled.value = !TextUtils.isEmpty(phoneNumber) && (isCheckBoxChecked.value == true)
    }

    class ViewModelFactory(
        private val repository: VerificationRepository,
        private val phoneNumber: String?,
        private val packageName: String,
        private val source: String
    ) : ViewModelProvider.Factory {
        /**
         * This ignores modelClass and always builds this view model from the values given to the
         * factory.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PhoneVerificationViewModel(repository, phoneNumber, packageName, source) as T
        }
    }
}
