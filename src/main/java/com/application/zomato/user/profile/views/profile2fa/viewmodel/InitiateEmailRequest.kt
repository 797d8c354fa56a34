/*
 * Starts the email-change initiate call with the given hash and email, and returns once the call
 * is enqueued. InitiateEmailCallback later posts the result to liveData and may set
 * initiateResponse.
 */
package com.application.zomato.user.profile.views.profile2fa.viewmodel

import androidx.lifecycle.MutableLiveData
import com.application.zomato.user.profile.views.profile2fa.model.request.Verify2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.response.Initiate2FAResponse
import com.zomato.commons.network.Resource

internal suspend fun Profile2FAViewModel.initiateEmailRequest(hash: String,
                                                              email: String,
                                                              liveData: MutableLiveData<Resource<Initiate2FAResponse>>) {
    profile2FARepo.initEmailUpdate(Verify2FARequest(
        otp = "",
        hash = hash,
        email = email
    )).enqueue(InitiateEmailCallback(this, liveData))
}
