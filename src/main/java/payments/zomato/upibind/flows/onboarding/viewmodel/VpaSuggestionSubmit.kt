package payments.zomato.upibind.flows.onboarding.viewmodel

import kotlinx.coroutines.delay
import payments.zomato.upibind.ui.s.data.DualSim
import payments.zomato.upibind.ui.s.data.VerifyMobileNumberRequest

/**
 * Throws if deviceId is null. Only "success" counts. Any other status shows the no-content overlay
 * and leaves the loader as it is.
 */
suspend fun UpiSharedViewModelImpl.submitVpaSuggestion(suggestedVpa: String?) {
    var responseReceived = false
    val pName = payerName
    val pVpa = payerVpa

    // 1. Build the dual SIM payload only when both values are present
    val simPayload = if (!pName.isNullOrBlank() && !pVpa.isNullOrBlank()) {
        DualSim(pName, pVpa)
    } else {
        null
    }

    // 2. Call the API
    val responseData = service.verifyMobileNumber(
        VerifyMobileNumberRequest(
            deviceId!!,
            suggestedVpa,
            simPayload
        )
    )

    if (responseData.status == "success") {
        responseReceived = true
    }

    if (!responseReceived) {
        // If failure, show no content overlay
        showNoContentOverlay()
        return
    }

    // 3. Handle success data
    verifyMobileLiveData.postValue(responseData)

    // Keep the current screens where the response has none
    errorScreen = responseData.errorScreen ?: errorScreen
    // OnboardingErrorHandler reads these fields later. Its flowId 6 fallback uses
    // networkErrorScreen, which is set here from mobileMismatchErrorScreen.
    timeoutErrorScreen = responseData.nextErrorScreen ?: timeoutErrorScreen
    serverErrorScreen = responseData.toggleErrorScreen ?: serverErrorScreen
    networkErrorScreen = responseData.mobileMismatchErrorScreen ?: networkErrorScreen

    // Short delay before hiding the loader
    delay(200)
    hideLoader()
}
