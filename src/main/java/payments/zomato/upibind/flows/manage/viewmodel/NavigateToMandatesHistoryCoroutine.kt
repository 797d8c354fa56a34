/*
 * Fetches this device's mandate history and posts it to mandateLiveData, throwing first if
 * deviceId is null.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import payments.zomato.upibind.flows.manage.data.MandateGenericResponse

suspend fun ManageViewModelImpl.navigateToMandatesHistoryCoroutine() {
    val response: MandateGenericResponse = fetcher.service.getMandatesHistory(deviceId!!)
    mandateLiveData.postValue(response)
}
