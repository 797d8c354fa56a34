/*
 * Builds a mandate request from the credential step's output and the optional MPIN result, sends
 * it through manageActiveMandate, and passes the response to handleResponseByType with the error
 * text.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import payments.npci.data.request.MandateDetailsRequest
import payments.npci.data.response.CredsResult
import payments.npci.data.response.FlowParams
import payments.npci.data.response.GetCredentialDataResponse
import payments.zomato.upibind.network.UpiJson

internal suspend fun ManageViewModelImpl.submitCancelMandateRequestCall(
    credentialData: GetCredentialDataResponse,
    mpinObject: CredsResult?,
    errorText: String
) {
    // flowParams arrives as a JSON string; if parsing yields null, umn is sent as null.
    val flowParams = UpiJson.fromJson(FlowParams::class.java, credentialData.flowParams)
    val request = MandateDetailsRequest(
        deviceId = deviceId!!,
        umn = flowParams?.umn,
        flowId = credentialData.flowId,
        mpinObject = mpinObject,
        flowType = credentialData.flowType
    )
    val response = fetcher.service.manageActiveMandate(request)
    handleResponseByType(response, errorText)
}
