/*
 * Runs one fallback poll and schedules the next. When the network is connected and the explorer is
 * active, it asks the repository for fallback data using the current tab id and order status,
 * which is empty before any response exists. It reschedules only while the current config carries
 * a retry interval.
 */
package com.zomato.crystal.viewmodel

import com.zomato.commons.network.utils.NetworkUtils

internal class CrystalPollingAction(val thisRun: CrystalFragmentV2VMImpl, val source: String) : () -> Unit {
    override fun invoke() {
        if (NetworkUtils.isNetworkConnected() && thisRun.isExplorerActive) {
            thisRun.repository.fetchCrystalFallback(tabId = thisRun.tabId,
                status = thisRun.crystalResponseLiveData.value?.orderDetails?.status?.name ?: "",
                source = source
            )
        }
        val retryTimeDiff = thisRun.crystalResponseLiveData.value?.stateConfigData?.mqttConfig?.retryTimeDiff
        if (retryTimeDiff != null) {
            // Only reschedule while the current config still carries a retry interval
            thisRun.crystalResponseLiveData.value?.stateConfigData?.mqttConfig?.retryTimeDiff?.let {
                // The next delay is retryTimeDiff × 1000 × fallbackRetryCount. For example, 5 with
                // a count of 2 gives 10000.
                thisRun.scheduleFallbackPoll(
                    source, (retryTimeDiff.times(1000) * thisRun.fallbackRetryCount).toLong()
                )
            }
        }
    }
}
