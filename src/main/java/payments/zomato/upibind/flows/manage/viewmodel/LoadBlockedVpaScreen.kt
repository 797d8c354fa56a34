/*
 * Posts the device's blocked VPAs to mandateLiveData, the same stream that mandate results use.
 */
package payments.zomato.upibind.flows.manage.viewmodel

internal suspend fun ManageViewModelImpl.loadBlockedVpaScreen(): Unit {
  val response = fetcher.service.getBlockedVpas(this.deviceId!!)
  mandateLiveData.postValue(response)
}
