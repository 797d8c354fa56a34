/*
 * Turns the PIN results captured for an MPIN change into a changeMpin request, whose reply
 * GenericResponseCallback delivers to a GenericUpiListener. onStart is called before the request
 * is built, and a missing flowId or flowType ends the flow with a null error.
 */
package payments.npci

import payments.npci.data.request.ChangeMPINRequest
import payments.npci.data.response.CredsResult
import payments.npci.data.response.GetCredentialDataResponse

class ChangeMpinCredsListener(private val bankId: Int,
                              private val deviceId: String,
                              private val mobileNo: String,
                              private val accountRefNumber: String,
                              private val viewModel: UpiOnboardingManager,
                              private val listener: GenericUpiListener,
                              private val response: GetCredentialDataResponse) : SetUpiPinListener {
    override fun onCredsError(errorCode: String?, errorMsg: String?) {
        // USER_ABORTED becomes an empty-string error; every other code becomes null.
        listener.onError(if (errorCode == "USER_ABORTED") "" else null)
    }

    override fun onCredsResult(newKeyResult: CredsResult?, oldKeyResult: CredsResult?, headerResult: CredsResult?, resultResult: CredsResult?) {
        listener.onStart()

        val flowId = response.flowId
        if (flowId == null) {
            listener.onError(null)
            return
        }
        // oldKeyResult and headerResult are passed by position, so their order must match
        // ChangeMPINRequest's constructor; newKeyResult and resultResult are not sent.
        response.flowType?.let { flowType ->
            viewModel.upiGatewayApi.changeMpin(ChangeMPINRequest(deviceId, mobileNo, flowType, flowId, oldKeyResult, headerResult, bankId, accountRefNumber)).enqueue(GenericResponseCallback(listener))
        } ?: run {
            listener.onError(null)
        }
    }
}
