/*
 * Sends the OTP and hash to verifyMobileUpdate, without any number or ISD code, and lets
 * UpdatePhoneCallback post the result to liveData. The function itself returns once the call is
 * queued.
 */
package com.application.zomato.user.profile.views.profile2fa.viewmodel

import androidx.lifecycle.MutableLiveData
import com.application.zomato.user.profile.views.profile2fa.model.request.Verify2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.response.Verify2FAResponse
import com.zomato.commons.network.Resource

internal suspend fun Profile2FAViewModel.updatePhoneRequest(otp: String,
                                                   hash: String,
                                                   liveData: MutableLiveData<Resource<Verify2FAResponse>>) {
    profile2FARepo.verifyMobileUpdate(Verify2FARequest(otp = otp, hash = hash)).enqueue(
        UpdatePhoneCallback(this, liveData))
}
