/*
 * Sends the OTP and hash to verify2FA and returns once the call is enqueued. VerifySFACallback
 * then posts success or error to liveData and, on success, sets verifyResponse.
 */
package com.application.zomato.user.profile.views.profile2fa.viewmodel

import androidx.lifecycle.MutableLiveData
import com.application.zomato.user.profile.views.profile2fa.model.request.Verify2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.response.Verify2FAResponse
import com.zomato.commons.network.Resource

internal suspend fun Profile2FAViewModel.verifySFARequest(otp: String,
                                                  hash: String,
                                                  liveData: MutableLiveData<Resource<Verify2FAResponse>>) {
    profile2FARepo.verify2FA(Verify2FARequest(otp = otp, hash = hash)).enqueue(VerifySFACallback(this, liveData))
}
