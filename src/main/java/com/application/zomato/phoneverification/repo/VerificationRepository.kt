/*
 * Contract for a two-step phone check: verifyPhone starts verification for a number, and
 * verifyCode submits the received code. Implementations may return null instead of a Resource.
 */
package com.application.zomato.phoneverification.repo

import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationResponse
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneRequest
import com.zomato.commons.network.Resource

interface VerificationRepository {
    suspend fun verifyPhone(verifyPhoneRequest: VerifyPhoneRequest): Resource<PhoneVerificationResponse>?
    suspend fun verifyCode(
        code: String?,
        requestId: String?,
        phoneNum: String?,
        countryId: String?,
        otpMessageUuid: String?,
        params: HashMap<String, Any>?
    ): Resource<Any>?
}
