/*
 * Calls a PollingDataHandler in a suspending loop until a fetch returns null or a complete item,
 * then hands that last result to onComplete.
 */
package com.calvizo.calvizoCommonsKit.utils.util

import kotlinx.coroutines.delay

class PollingManager<T>(
    private val dataHandler: PollingDataHandler<T>
) {

    private var polling = false

    suspend fun startPolling() {
        polling = true
        if (!polling) return
        var fetchedItem: T? = dataHandler.fetchData(0L)
        while (fetchedItem != null && !dataHandler.isComplete(fetchedItem)) {
            // The fetch delay is only passed to the next fetchData call; the pause itself uses the
            // poll delay.
            val fetchDelay = dataHandler.getFetchDelay(fetchedItem)
            val pollDelay = dataHandler.getPollDelay(fetchedItem)
            delay(pollDelay)
            if (!polling) return
            fetchedItem = dataHandler.fetchData(fetchDelay)
        }
        polling = false
        dataHandler.onComplete(fetchedItem)
    }
}
