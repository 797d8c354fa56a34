/*
 * Sends the OTP, hash and email to verifyEmailUpdate and returns once the call is enqueued.
 * UpdateEmailCallback later posts success or error to liveData and, on success, sets
 * verifyResponse.
 */
package com.application.zomato.user.profile.views.profile2fa.viewmodel

import androidx.lifecycle.MutableLiveData
import com.application.zomato.user.profile.views.profile2fa.model.request.Verify2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.response.Verify2FAResponse
import com.zomato.commons.network.Resource

internal suspend fun Profile2FAViewModel.updateEmailRequest(otp: String,
                                                            hash: String,
                                                            email: String,
                                                            liveData: MutableLiveData<Resource<Verify2FAResponse>>) {
    profile2FARepo.verifyEmailUpdate(Verify2FARequest(otp = otp, hash = hash, email = email)).enqueue(
        UpdateEmailCallback(this, liveData))
}
