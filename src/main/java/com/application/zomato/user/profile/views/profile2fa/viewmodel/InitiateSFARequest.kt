/*
 * Sends init2FA with the given messageUUID, makeCall flag and entity, each of which may be null
 * and is passed through unchanged. InitiateSFACallback posts the outcome to liveData.
 */
package com.application.zomato.user.profile.views.profile2fa.viewmodel

import androidx.lifecycle.MutableLiveData
import com.application.zomato.user.profile.views.profile2fa.model.request.Initiate2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.response.Initiate2FAResponse
import com.zomato.commons.network.Resource

internal suspend fun Profile2FAViewModel.initiateSFARequest(messageUUID: String?,
                                                            makeCall: Boolean?,
                                                            entity: String?,
                                                            liveData: MutableLiveData<Resource<Initiate2FAResponse>>) {
    // Returns as soon as the call is queued, and the result arrives later through the callback.
    profile2FARepo.init2FA(
        Initiate2FARequest(messageUUID = messageUUID,
            makeCall = makeCall,
            entity = entity)).enqueue(InitiateSFACallback(this, liveData))

}
