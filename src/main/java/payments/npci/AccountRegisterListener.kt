/*
 * Takes the PIN entry result for account registration and sends it to the gateway's
 * accountRegister endpoint. Progress and errors go to a GenericUpiListener. The flow id and type
 * come from the credential-data reply given at construction.
 */
package payments.npci

import payments.npci.data.request.AccountRegisterRequest
import payments.npci.data.response.CredsResult
import payments.npci.data.response.GetCredentialDataResponse

class AccountRegisterListener(private val bankId: Int?, private val deviceId: String?,
                              private val mobileNo: String?, private val viewModel: UpiOnboardingManager,
                              private val setUpiPinListener: GenericUpiListener, private val response: GetCredentialDataResponse) : SetUpiPinListener {
    override fun onCredsError(errorCode: String?, errorMsg: String?) {
        // A USER_ABORTED code is reported as an empty string and every other code as null, which
        // keeps the two cases apart for the listener.
        setUpiPinListener.onError(if (errorCode == "USER_ABORTED") "" else null)
    }

    override fun onCredsResult(newKeyResult: CredsResult?, oldKeyResult: CredsResult?, headerResult: CredsResult?, resultResult: CredsResult?) {
        setUpiPinListener.onStart()
        val flowId = response.flowId
        // The elvis fires when either flowId or flowType is null, because the inner let then
        // yields null too; a sent request goes through enqueue, which returns Unit, so it does not
        // fire then.
        flowId?.let {
            response.flowType?.let { flowType ->
                viewModel.upiGatewayApi.accountRegister(AccountRegisterRequest(viewModel.initModel.deviceId, flowType, flowId, oldKeyResult, newKeyResult, resultResult,
                        bankId, mobileNo, deviceId)).enqueue(GenericUpiCallback(setUpiPinListener))
            }
        } ?: setUpiPinListener.onError(null)
    }
}
