package payments.npci

import payments.npci.data.response.BaseOnboardingResponseData

/**
 * Outcome of device binding. The error carries a request id, which may be null.
 */
interface BindingResultListener {
    fun onBindingResult(responseCode: Int, baseOnboardingResponseData: BaseOnboardingResponseData?)
    fun onBindingError(requestId: String?)
}
