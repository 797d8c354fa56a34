/*
 * Shifts the primary-account change onto the IO dispatcher and suspends until
 * setPrimaryAccountUpdateCoroutine has sent the request and handled its action.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payments.zomato.upibind.flows.manage.data.request.SetPrimaryAccountRequest

suspend fun ManageViewModelImpl.navigateToSetPrimaryAccountCoroutine(
    setPrimaryAccountRequest: SetPrimaryAccountRequest
) {
    withContext(Dispatchers.IO) {
        setPrimaryAccountUpdateCoroutine(setPrimaryAccountRequest)
    }
}
