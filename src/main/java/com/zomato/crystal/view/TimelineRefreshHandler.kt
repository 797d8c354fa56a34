/*
 * Tells the timeline adapter to rebind its first TimelineDataType1 item with a payload. The
 * boolean argument is ignored.
 */
package com.zomato.crystal.view

import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

internal class TimelineRefreshHandler(
    private val fragment: CrystalFragmentV2
) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        val timelineSnippetIndex = fragment.timelineAdapter?.items?.indexOfFirst { it is TimelineDataType1 }

        // A null adapter or no matching item (index -1) skips the notify. The cast checks the item
        // at that index again before notifying.
        if (timelineSnippetIndex != null && timelineSnippetIndex != -1) {
            (fragment.timelineAdapter?.getItem(timelineSnippetIndex) as? TimelineDataType1)?.let {
                fragment.timelineAdapter?.notifyItemChanged(timelineSnippetIndex, TimelineDataType1)
            }
        }
    }
}
