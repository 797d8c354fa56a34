package payments.npci

import payments.npci.data.response.BaseOnboardingResponseData

/**
 * Outcome of an onboarding step (device binding, token fetch, reclaim). Errors carry a flow code
 * and the server's response data, which may be null. Listeners override only the callbacks their
 * step produces; the others do nothing.
 */
interface BindingResultListener {
    fun onSuccess(result: String?) {}
    fun onFlowError(errorCode: Int, baseOnboardingResponseData: BaseOnboardingResponseData?)
    fun onRetry(message: String?) {}
    fun submitInput(data: String?) {}
    fun onError(message: String) {}
}
