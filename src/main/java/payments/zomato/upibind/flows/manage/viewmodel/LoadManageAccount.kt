/*
 * Sends a manage-account request. When a response comes back, it stops loading and posts the
 * response paired with its action. A null request or a null response shows the failure state
 * instead.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.request.ManageAccountRequest
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response.ManageAccountResponse
import payments.zomato.upibind.network.RequestWrapper

internal suspend fun ManageViewModelImpl.loadManageAccount(manageAccountRequest: ManageAccountRequest?,
  actionData: ActionItemData?): Unit {
  var response: ManageAccountResponse?
  if (manageAccountRequest == null)response = null
  else
  response=fetcher.service.`manageAccount`(manageAccountRequest)

  if (response != null) {
    // Pairing actionData with the response lets observers of tapResponseLiveData tell which action
    // the response answers.
    val requestWrapper = RequestWrapper(actionData, response)
    stopLoading()
    tapResponseLiveData.postValue(requestWrapper)
  } else {
    Exception("")
    showFailureState()
  }
}
