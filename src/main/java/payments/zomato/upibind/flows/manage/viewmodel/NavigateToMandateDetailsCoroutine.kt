/*
 * Fetches the details of one mandate by its UMN and publishes the response through
 * mandateLiveData.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import payments.npci.data.request.MandateDetailsRequest
import payments.zomato.upibind.flows.manage.data.MandateGenericResponse

suspend fun ManageViewModelImpl.navigateToMandateDetailsCoroutine(umn: String) {
    // deviceId!! throws before any network call if deviceId is null.
    val request = MandateDetailsRequest(deviceId!!, umn)
    val response: MandateGenericResponse = fetcher.service.getMandateDetail(request.deviceId, umn)
    // postValue can be called from a background thread.
    mandateLiveData.postValue(response)
}
