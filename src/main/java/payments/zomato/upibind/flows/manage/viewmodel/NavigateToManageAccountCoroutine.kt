/*
 * Runs loadManageAccount with the given request and action data on the IO dispatcher, suspending
 * the caller until it finishes.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.request.ManageAccountRequest

suspend fun ManageViewModelImpl.navigateToManageAccountCoroutine(
    request: ManageAccountRequest,
    data: ActionItemData
) = withContext(Dispatchers.IO) {
    // The result of loadManageAccount becomes this function's return value.
    loadManageAccount(request, data)
}
