/*
 * Moves the mandate-cancel submission onto the IO dispatcher and suspends the caller until the
 * request and its response handling have finished.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payments.npci.data.response.CredsResult
import payments.npci.data.response.GetCredentialDataResponse

internal suspend fun ManageViewModelImpl.submitCancelMandateRequest(
    credentialData: GetCredentialDataResponse,
    mpinObject: CredsResult?,
    errorText: String
) {
    return withContext(Dispatchers.IO) {
        submitCancelMandateRequestCall(credentialData, mpinObject, errorText)
    }
}
