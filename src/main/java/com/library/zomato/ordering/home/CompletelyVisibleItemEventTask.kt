/*
 * Schedules a tooltip for fully visible list items. For each visible position the fragment
 * reports, an item with tooltip data gets a main-thread coroutine, kept in fragment.secondJob,
 * that waits and then updates that adapter position with TooltipPayload(true). Nothing happens
 * without a recyclerView.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.TooltipPayload
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ToolTipDataProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CompletelyVisibleItemEventTask(private val fragment: HomeListFragment) {
    suspend fun execute() {
        fragment.recyclerView?.let { container ->
            fragment.forEachCompletelyVisible(
                container,
                fragment.adapter,
                fragment.stickyExpandCollapseLv
            ) { itemPosition ->
                val item = getItemAt(itemPosition, fragment.adapter.items) as? ToolTipDataProvider

                // This runs before the tooltip check, so each reported position cancels the job an
                // earlier position scheduled, whether or not it has tooltip data itself.
                fragment.secondJob?.cancel()

                val animClickData = item?.toolTipData ?: return@forEachCompletelyVisible

                if (itemPosition >= 0 && itemPosition < fragment.adapter.itemCount) {
                    fragment.secondJob = fragment.launch(
                        Dispatchers.Main + StackTraceExceptionHandler(
                            CoroutineExceptionHandler.Key
                        )
                    ) {
                        // Show the tooltip after the configured delay
                        delay(animClickData.config?.delayInMillis ?: 1200)
                        // If config or its delayInMillis is null, the wait is 1200 ms.
                        fragment.adapter.updateItemAt(itemPosition, TooltipPayload(true))
                    }
                }
            }
        }
    }
}
