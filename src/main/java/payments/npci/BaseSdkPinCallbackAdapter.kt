/*
 * Takes the PIN captured for a balance inquiry and posts it, with the account reference and device
 * details, to the gateway's balanceInquiry endpoint. SdkPinResultCallback passes the reply to a
 * BundleFlowListener. A missing flowId or flowType, or an entry error, goes to the listener's
 * onError instead.
 */
package payments.npci

import payments.npci.data.request.BaseSDKPinResultRequest
import payments.npci.data.response.CredsResult
import payments.npci.data.response.GetCredentialDataResponse

class BaseSdkPinCallbackAdapter(private val bankId: Int, private val deviceId: String?, private val mobileNo: String?, private val accountRefNumber: String, private val viewModel: UpiOnboardingManager, private val listener: BundleFlowListener, private val response: GetCredentialDataResponse) : SetUpiPinListener {
    override fun onCredsError(errorCode: String?, errorMsg: String?) {
        // USER_ABORTED maps to an empty-string error, any other code to null.
        listener.onError(if (errorCode == "USER_ABORTED") "" else null)
    }

    override fun onCredsResult(newKeyResult: CredsResult?, oldKeyResult: CredsResult?, headerResult: CredsResult?, resultResult: CredsResult?) {

        val flowId = response.flowId
        if (flowId == null) {
            listener.onError(null)
            return
        }
        // Only oldKeyResult is sent, as the mpin; the new-key, header and result values are not
        // used.
        response.flowType?.let { flowType ->
            viewModel.upiGatewayApi.balanceInquiry(BaseSDKPinResultRequest(
                deviceId = deviceId,
                mobileNo = mobileNo,
                flowType = flowType,
                flowId = flowId,
                mpin = oldKeyResult,
                bankId = bankId,
                account_number = accountRefNumber
            )).enqueue(SdkPinResultCallback(listener))
        } ?: run {
            listener.onError(null)
        }
    }
}
