/*
 * Shifts account removal onto the IO dispatcher and suspends until removeAccountUpdateCoroutine
 * has sent the request and handled its action.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payments.zomato.upibind.flows.manage.data.request.RemoveBankAccountRequest

suspend fun ManageViewModelImpl.navigateToRemoveAccountCoroutine(
    removeBankAccountRequest: RemoveBankAccountRequest
) {
    withContext(Dispatchers.IO) {
        removeAccountUpdateCoroutine(removeBankAccountRequest)
    }
}
