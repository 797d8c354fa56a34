/*
 * Submits the PIN captured for a global account-status update to the gateway's accountGlobalStatus
 * endpoint. SdkPinResultRetryCallback relays the reply as a Bundle. Request fields come from the
 * optional CredentialDataRequest, the flow id from the credential-data reply, and the date range
 * from encryptedMap's start_date and end_date entries.
 */
package payments.npci

import payments.npci.data.request.BaseSDKPinResultRequest
import payments.npci.data.response.CredsResult
import payments.npci.data.response.GetCredentialDataResponse
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.request.CredentialDataRequest

class CredentialSubmitListener(private val encryptedMap: Map<String, String?>?, private val viewModel: UpiOnboardingManager,
                               private val listener: BundleFlowListener, private val response: GetCredentialDataResponse,
                               private val request: CredentialDataRequest?) : SetUpiPinListener {

    override fun onCredsError(errorCode: String?, errorMsg: String?) {
        listener.onError(if (errorCode == "USER_ABORTED") "" else null)
    }

    override fun onCredsResult(newKeyResult: CredsResult?, oldKeyResult: CredsResult?, headerResult: CredsResult?, resultResult: CredsResult?) {
        // The reply's flowType serves only as a gate; the request itself carries
        // request?.flowType, and flowId may go out as null. If request is null, every field
        // derived from it is sent as null, though the call is still made.
        response.flowType?.let {
            viewModel.upiGatewayApi.accountGlobalStatus(BaseSDKPinResultRequest(
                    deviceId = request?.deviceId,
                    mobileNo = request?.mobileNo,
                    flowType = request?.flowType,
                    flowId = response.flowId,
                    mpin = oldKeyResult,
                    bankId = request?.bankId,
                    account_number = request?.accountNumber,
                    globalUpdateAction = request?.globalUpdateAction,
                    startDate = encryptedMap?.get("start_date"),
                    endDate = encryptedMap?.get("end_date")
            )).enqueue(SdkPinResultRetryCallback(listener))
        } ?: run {
            listener.onError(null)
        }
    }
}
