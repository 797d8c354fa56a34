/*
 * Deregisters a UPI account through the fetcher's service and routes the reply to the view model:
 * a reply without an AlertData action asks for a toast, and a reply with one posts that alert to
 * one of two events depending on the status.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.zomato.ui.atomiclib.data.AlertData
import payments.zomato.upibind.flows.manage.data.GenericUpiResponse
import payments.zomato.upibind.flows.manage.data.request.DeregisterUpiRequest

/**
 * Sends the deregister request and posts the returned alert, or shows an error when none is returned.
 * */
internal suspend fun ManageViewModelImpl.runDeregisterUpi(request: DeregisterUpiRequest) {
    val response : GenericUpiResponse = fetcher.service.deregisterAccount(request)
    val responseActionResponse = response.responseActionResponse
    val alertData = responseActionResponse?.actionData as? AlertData
    // Covers both a missing action response and an action whose data is not an AlertData.
    if(alertData == null) {
        showToast(null)
    } else {
        val responseActionData = response.responseActionResponse?.actionData
        val alertData1 = responseActionData as? AlertData ?: null
        when {
            alertData1 != null -> {
                // Exact, case-sensitive comparison, so any status other than "success" sends the
                // alert to alertEvent instead of secondAlertEvent.
                if (response.status.equals("success")) {
                    response.responseActionsList?.let {
                        // The action list is posted before the alert, and only when the response
                        // carries a non-null list.
                        actionItemsLiveData.postValue(it)
                    }
                    secondAlertEvent.postValue(alertData1)
                } else {
                    alertEvent.postValue(alertData1)
                }
            }
        }
    }
}
