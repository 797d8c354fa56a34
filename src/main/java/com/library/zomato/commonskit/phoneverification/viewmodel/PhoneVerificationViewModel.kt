/*
 * Runs the three phone-verification calls (request verification, check the code, update the
 * profile name) by launching a coroutine that stores the repository's Resource in a LiveData for
 * screens to observe. The two verify calls set a loading Resource synchronously first, so
 * observers see loading before the network result. The name update posts only its final result.
 * Each of two LiveData objects is reachable through two properties, one of which Java screens read
 * as a field.
 */
package com.library.zomato.commonskit.phoneverification.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.phoneverification.model.CallVerificationResponse
import com.library.zomato.commonskit.phoneverification.model.MessageVerificationResponse
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneRequest
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.commonskit.phoneverification.repository.PhoneVerificationRepository
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.commons.network.Resource
import kotlinx.coroutines.launch

class PhoneVerificationViewModel (val phoneVerificationRepository: PhoneVerificationRepository): ViewModel() {

    /** The phone verification result; Java screens observe it as a field. */
    @JvmField var verificationResult = MutableLiveData<Resource<VerifyPhoneResponse>>()
    /**
     * Getter and setter pass straight through to verificationResult, so assigning here replaces
     * the object that field-reading screens hold, and they must read the field again to keep
     * observing.
     */
    var phoneVerificationResult: MutableLiveData<Resource<VerifyPhoneResponse>>
        get() = verificationResult
        set(value) {
            verificationResult = value
        }
    var verifyCodeResult = MutableLiveData<Resource<MessageVerificationResponse>>()
    /** The result of the profile name update; the personal details screen observes it as a field. */
    @JvmField val stateLiveData = MutableLiveData<Resource<CallVerificationResponse>>()
    val profileUpdateResult: MutableLiveData<Resource<CallVerificationResponse>>
        get() = stateLiveData

    /**
     * Loading is set before the launch, so an observer of this LiveData sees loading and then the
     * repository's Resource, in that order.
     */
    fun verifyPhone(verifyPhoneRequest: VerifyPhoneRequest) {
        phoneVerificationResult.value = Resource.loading()
        ChatSdkBridge.getViewModelScope(this).launch {
            phoneVerificationResult.value = phoneVerificationRepository.verifyPhone(verifyPhoneRequest)
        }
    }

    /**
     * Follows the same loading-then-result sequence as verifyPhone, delivered on verifyCodeResult;
     * requestId goes to the repository along with the code.
     */
    fun verifyCode(verificationCode: String, requestId: String) {
        verifyCodeResult.value = Resource.loading()
        ChatSdkBridge.getViewModelScope(this).launch {
            verifyCodeResult.value = phoneVerificationRepository.verifyCode(verificationCode, requestId)
        }
    }

    /**
     * No loading state is set here, so profileUpdateResult changes only when the repository call
     * returns.
     */
    fun updateProfileName(name: String) {
        ChatSdkBridge.getViewModelScope(this).launch {
            profileUpdateResult.value = phoneVerificationRepository.updateProfileName(name)
        }
    }

    /** The personal details screen's name for [updateProfileName]. */
    fun updateName(name: String) = updateProfileName(name)
}
