/*
 * Sends a remove-account request, records a tracking event, ends the loading state, then passes
 * the response's action to actionItem.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.zomato.crystal.data.ResourceHelper
import payments.zomato.upibind.flows.manage.data.GenericUpiResponse
import payments.zomato.upibind.flows.manage.data.request.RemoveBankAccountRequest

suspend fun ManageViewModelImpl.removeAccountUpdateCoroutine(
    request: RemoveBankAccountRequest
) {
    val response: GenericUpiResponse = fetcher.service.removeAccount(request)
    // No event is tracked when the logger or its tracking provider is null.
    ResourceHelper.logger?.getTrackingProvider()?.trackEvent(response, "success")
    // If removeAccount throws, this line and the next are not reached.
    stopLoading()
    actionItem(response.responseActionResponse)
}
