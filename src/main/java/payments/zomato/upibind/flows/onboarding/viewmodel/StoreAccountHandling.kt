/*
 * Sends account details to the backend from a coroutine and reports the response to the tracking
 * provider when one exists. It then maps success or failure onto the view model's LiveData.
 */
package payments.zomato.upibind.flows.onboarding.viewmodel

import com.zomato.ui.atomiclib.data.AlertData
import payments.zomato.upibind.flows.onboarding.data.StoreAccountDetailsRequest

suspend fun UpiSharedViewModelImpl.handleStoreAccount(
    storeAccountDetailsRequest: StoreAccountDetailsRequest,
) {
    val response = service.storeAccountDetails(storeAccountDetailsRequest)
    com.zomato.crystal.data.ResourceHelper.logger
        ?.getTrackingProvider()
        ?.let { it.trackEvent(response, "success") }
    if (response.status == "success") {
        if (response.responseActionResponse?.actionData is AlertData) {
            val alertData = response.responseActionResponse?.actionData as? AlertData
            alertData?.let { alertLiveData.postValue(it) }
        }
        // Unlike the alert, the action list is posted even when no AlertData came back.
        response.responseActionsList?.let { actionItemsLiveData.postValue(it) }
    } else if (response.status == "failed") {
        // Handle failure
        response.errorScreen?.let { errorScreenLiveData.postValue(it) }
    }
    // Runs after every returned response, whatever its status, but an exception from the service
    // call skips it.
    hideLoader()
}
