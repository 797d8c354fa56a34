/*
 * Sends a set-primary-account request, records a tracking event, ends the loading state, then
 * hands the response's action to actionItem.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.zomato.crystal.data.ResourceHelper
import payments.zomato.upibind.flows.manage.data.GenericUpiResponse
import payments.zomato.upibind.flows.manage.data.request.SetPrimaryAccountRequest

suspend fun ManageViewModelImpl.setPrimaryAccountUpdateCoroutine(
    request: SetPrimaryAccountRequest
) {
    val response: GenericUpiResponse = fetcher.service.setPrimaryAccount(request)
    // No event is tracked when the logger or its tracking provider is null.
    ResourceHelper.logger?.getTrackingProvider()?.trackEvent(response, "success")
    // Loading stops before the action runs, and neither happens if setPrimaryAccount throws.
    stopLoading()
    actionItem(response.responseActionResponse)
}
