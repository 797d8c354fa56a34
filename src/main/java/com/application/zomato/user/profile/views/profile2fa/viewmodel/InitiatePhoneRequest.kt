/*
 * Starts the phone-change initiate call with the hash, number and ISD code, and hands the reply to
 * InitiatePhoneCallback, which posts to liveData.
 */
package com.application.zomato.user.profile.views.profile2fa.viewmodel

import androidx.lifecycle.MutableLiveData
import com.application.zomato.user.profile.views.profile2fa.model.request.Verify2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.response.Initiate2FAResponse
import com.zomato.commons.network.Resource

internal suspend fun Profile2FAViewModel.initiatePhoneRequest(hash: String,
                                                              phone: String,
                                                              isdCode: Int,
                                                              liveData: MutableLiveData<Resource<Initiate2FAResponse>>) {
    // messageUuid comes from whatever initiateResponse the last successful initiate call stored.
    // If none has succeeded yet, or that response has no sfaResults, null is sent.
    profile2FARepo.initMobileUpdate(Verify2FARequest(
        hash = hash,
        number = phone,
        isdCode = isdCode,
        messageUuid = initiateResponse?.sfaResults?.messageUUID)).enqueue(InitiatePhoneCallback(this, liveData))
}
