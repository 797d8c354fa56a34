/*
 * Moves the complete-payment work off the caller's thread: the suspend call switches to the IO
 * dispatcher and resumes the caller only after runCompletePayment returns.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payments.npci.data.response.CredsResult

/**
 * Runs [runCompletePayment] on the IO dispatcher.
 * */
internal suspend fun ManageViewModelImpl.launchCompletePayment(trackId: String?, credsResult : CredsResult, flowType : String?) = withContext(Dispatchers.IO) {
    runCompletePayment(trackId, credsResult, flowType)
}
