/*
 * Fetches the manage-UPI screen data for a mobile number, device id and payee VPA, showing the
 * loading state while the service call runs.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.zomato.android.zcommons.baseClasses.RequestType
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.request.ManageUpiRequest
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response.ManageUpiResponse

internal suspend fun ManageViewModelImpl.navigateToUpiAccount(request: ManageUpiRequest) {
    requestType = RequestType.NORMAL
    showLoading()
    val response: ManageUpiResponse = fetcher.service.getManageUpi(
        mobile = request.mobile_number,
        id = request.device_id,
        vpa = request.payeeVpa
    )
    stopLoading()
    // postValue is safe off the main thread, and observers get the response on a later main-thread
    // pass.
    manageUpiLiveData.postValue(response)
}
