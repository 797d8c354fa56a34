/*
 * Receives the credentials result for cancelling a mandate. Both outcomes first post false to the
 * toast event. An error only shows its message. A result posts the alert and submits the cancel
 * request in a coroutine.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.zomato.ui.atomiclib.data.AlertData
import payments.npci.CredsResultCallback
import payments.npci.data.response.CredsResult
import payments.npci.data.response.GetCredentialDataResponse
import kotlinx.coroutines.launch

class CancelMandateCallback(
    private val alertData: AlertData?,
    private val mandateToken: String,
    private val credentialData: GetCredentialDataResponse,
    private val viewModel: ManageViewModelImpl
) : CredsResultCallback {
    override fun onError(error: String?) {
        viewModel.toastEvent.postValue(false)
        viewModel.showToast(error)
    }

    override fun onCredsResult(result: CredsResult?) {
        viewModel.toastEvent.postValue(false)
        // alertData is posted even when it is null.
        viewModel.alertEvent.postValue(alertData)
        // If submitCancelMandateRequest throws, ErrorStateHandler reports the exception and shows
        // the failure state.
        viewModel.launch(ErrorStateHandler(viewModel)) {
            viewModel.submitCancelMandateRequest(
                credentialData,
                result,
                mandateToken
            )
        }
    }
}
