/*
 * Drives the 2FA requests for a profile contact: initiating and verifying a session, initiating a
 * phone or email check, and updating the phone or email. Each public method makes a fresh LiveData
 * and sets it to loading. It then launches the matching request function in the view model scope,
 * hands it that same LiveData, and returns the LiveData at once for callers to observe. The
 * mutable fields hold state that the screens share.
 */
package com.application.zomato.user.profile.views.profile2fa.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.user.network.EditProfileData
import com.application.zomato.user.profile.views.profile2fa.model.response.Initiate2FAResponse
import com.application.zomato.user.profile.views.profile2fa.model.response.Verify2FAResponse
import com.application.zomato.user.profile.views.profile2fa.network.Profile2FARepository
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.commons.network.Resource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class Profile2FAViewModel(val profile2FARepo: Profile2FARepository) : ViewModel() {

    var initiateResponse: Initiate2FAResponse? = null
    var verifyResponse: Verify2FAResponse?     = null
    // "phone" or "email": which contact the 2FA flow verifies (set by Profile2FAActivity from its entity_type).
    var verificationType: String? = ""
    /**
     * PhoneNumberTextWatcher compares the typed number against this profile's phone; while this is
     * null, any valid entry enables submit.
     */
    var editProfileData: EditProfileData? = null

    /**
     * Adding Dispatchers.Default replaces any dispatcher in the scope's context, so launched
     * requests run off the main thread and keep the scope's other context elements.
     */
    val coroutineContext: CoroutineContext = ChatSdkBridge.getViewModelScope(this).coroutineContext + Dispatchers.Default

    /**
     * The arguments are renamed on the way to the request: phone becomes messageUUID, isSfa
     * becomes makeCall and sessionId becomes entity.
     */
    fun initiateSFA(isSfa: Boolean?, phone: String?, sessionId: String): MutableLiveData<Resource<Initiate2FAResponse>> {

        val liveData = MutableLiveData<Resource<Initiate2FAResponse>>()

        // LiveData.value may only be set on the main thread, so these methods must be called from
        // it; loading is set before launching so observers see it first.
        liveData.value = Resource.loading(null)

        ChatSdkBridge.getViewModelScope(this).launch(coroutineContext) {
            initiateSFARequest(messageUUID = phone, makeCall = isSfa, entity = sessionId, liveData = liveData)
        }

        return liveData
    }

    fun initiatePhone(countryCode: Int, phoneNumber: String, token: String): MutableLiveData<Resource<Initiate2FAResponse>> {

        val liveData = MutableLiveData<Resource<Initiate2FAResponse>>()

        liveData.value = Resource.loading(null)

        ChatSdkBridge.getViewModelScope(this).launch(coroutineContext) {
            initiatePhoneRequest(hash = token, phone = phoneNumber, isdCode = countryCode, liveData = liveData)
        }

        return liveData
    }

    fun verifySFA(sessionId: String, otp: String): MutableLiveData<Resource<Verify2FAResponse>> {

        val liveData = MutableLiveData<Resource<Verify2FAResponse>>()

        liveData.value = Resource.loading(null)

        ChatSdkBridge.getViewModelScope(this).launch(coroutineContext) {
            verifySFARequest(otp = otp, hash = sessionId, liveData = liveData)
        }

        return liveData
    }

    fun updatePhone(phone: String, otp: String): MutableLiveData<Resource<Verify2FAResponse>> {

        val liveData = MutableLiveData<Resource<Verify2FAResponse>>()

        liveData.value = Resource.loading(null)

        ChatSdkBridge.getViewModelScope(this).launch(coroutineContext) {
            updatePhoneRequest(phone, otp, liveData)
        }

        return liveData
    }

    /**
     * Unlike updatePhone, the email update also passes a token, sent as hash.
     */
    fun updateEmail(email: String, otp: String, token: String): MutableLiveData<Resource<Verify2FAResponse>> {

        val liveData = MutableLiveData<Resource<Verify2FAResponse>>()

        liveData.value = Resource.loading(null)

        ChatSdkBridge.getViewModelScope(this).launch(coroutineContext) {
            updateEmailRequest(otp = otp, hash = token, email = email, liveData = liveData)
        }

        return liveData
    }

    /**
     * As in verifySFA, the session id is passed as hash.
     */
    fun initiateEmail(email: String, sessionId: String): MutableLiveData<Resource<Initiate2FAResponse>> {

        val liveData = MutableLiveData<Resource<Initiate2FAResponse>>()

        liveData.value = Resource.loading(null)

        ChatSdkBridge.getViewModelScope(this).launch(coroutineContext) {
            initiateEmailRequest(hash = sessionId, email = email, liveData = liveData)
        }

        return liveData
    }

    companion object
}
