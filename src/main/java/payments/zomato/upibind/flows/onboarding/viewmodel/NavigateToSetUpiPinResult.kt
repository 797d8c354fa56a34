package payments.zomato.upibind.flows.onboarding.viewmodel

import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.AccountRequestData
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.SetUpiPinRequest

/**
 * Transitions to SetUpiPin — sends SetUpiPinRequest with all flow context,
 * posts the response and keeps its error screen, if any, on the view model.
 */
internal suspend fun navigateToSetUpiPinResult(
    impl: UpiSharedViewModelImpl,
    accountData: AccountRequestData?, flowType: String?
) {
    val request = SetUpiPinRequest()
    request.deviceId = impl.deviceId
    request.accountRequestData = accountData
    // The flowType argument wins. The view model's flowType is used only when the argument is
    // null.
    request.flowType = flowType ?: impl.flowType
    request.flowId = impl.flowId

    // The response is posted whatever its status, before the error screen is handled.
    val response = impl.service.setUpiPin(request)
    impl.upiPinLiveData.postValue(response)

    // The error screen is kept for retry and given the response's status, stepper and header.
    response.errorScreen?.let { errorScreen ->
        impl.retryErrorScreen = errorScreen
        errorScreen.status = response.status
        impl.retryErrorScreen?.timelineStepper = response.timelineStepper
        impl.retryErrorScreen?.header = response.header
    }
}
