/*
 * Keeps the deregister network call off the caller's thread by switching to the IO dispatcher, and
 * suspends until runDeregisterUpi finishes.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payments.zomato.upibind.flows.manage.data.request.DeregisterUpiRequest

/**
 * Runs [runDeregisterUpi] on the IO dispatcher.
 * */
internal suspend fun ManageViewModelImpl.launchDeregisterUpi(request: DeregisterUpiRequest) = withContext(Dispatchers.IO) {
    runDeregisterUpi(request)
}
