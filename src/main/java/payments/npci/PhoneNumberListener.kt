/*
 * Receives the three outcomes of a phone-number poll: a retry with an optional count, a failure
 * with a code and reply data, or success with the reply.
 */
package payments.npci

import payments.npci.data.response.BaseOnboardingResponseData
import payments.npci.data.response.GetPhoneNumberResponse

interface PhoneNumberListener {
    fun onPhoneNumberRetry(retryCount: Int?)
    fun onPhoneNumberFailure(responseCode: Int?, baseOnboardingResponseData: BaseOnboardingResponseData?)
    fun onPhoneNumberSuccess(phoneNumberResponseData: GetPhoneNumberResponse)
}
