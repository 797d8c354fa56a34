/*
 * Fetches mandates for deviceId, which must be non-null, and posts them to mandateLiveData.
 */
package payments.zomato.upibind.flows.manage.viewmodel

internal suspend fun ManageViewModelImpl.loadAllMandates(): Unit {
  val response = fetcher.service.getMandates(this.deviceId!!)
  mandateLiveData.postValue(response)
}
