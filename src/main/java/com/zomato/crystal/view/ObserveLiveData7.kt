/*
 * On each signal, notifies the first V2ImageTextSnippetType79Data row with a ReservedViewRenderer
 * payload. Only the first time for each page id, it also marks the explorer as played and stores
 * an end time. That end time is the current time plus the item's timer startTime, taken as seconds
 * and changed to milliseconds.
 */
package com.zomato.crystal.view

import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.utils.rv.viewrenderer.ReservedViewRenderer

class ObserveLiveData7(private val fragment: CrystalFragmentV2) : (Void?) -> Unit {
    override fun invoke(signal: Void?) {
        val adapter = fragment.timelineAdapter
        val index = adapter?.items?.indexOfFirst { it is V2ImageTextSnippetType79Data }
        // If there is no such row, nothing is notified or stored.
        if (index == null || index == -1) {
            return
        }
        fragment.timelineAdapter?.notifyItemChanged(index, ReservedViewRenderer())
        // Once this flag is set, later signals only notify the row; ObserveLiveData4Relayout reads
        // the same key.
        if (!SharedPrefs.getBoolean("explorer_played" + fragment.viewModel?.getPageId(), false)) {
            SharedPrefs.putBoolean("explorer_played" + fragment.viewModel?.getPageId(), true)
            val explorerEndTimeKey = "explorer_end_time" +
                fragment.viewModel?.getPageId()
            val currentTime = System.currentTimeMillis()
            // as? gives null if the row at this index is not a V2ImageTextSnippetType79Data.
            val data = fragment.timelineAdapter?.getItem(index) as? V2ImageTextSnippetType79Data
            val timeInSeconds = data?.rightContainer?.timerData?.startTime ?: 0L
            // For example, a startTime of 90 at a current time of 1,000,000 ms stores 1,090,000; a
            // missing timer stores the current time.
            val timeInMillis = timeInSeconds * 1000
            SharedPrefs.putLong(
                explorerEndTimeKey,
                currentTime + timeInMillis,
            )
        }
    }
}
