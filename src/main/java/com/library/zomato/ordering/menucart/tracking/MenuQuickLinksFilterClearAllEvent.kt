/*
 * Sends a clear-all-filters tap through updateTableItem with the source. When filters were applied
 * before the clear, their IDs are attached as a comma-terminated string.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.tables.CustomEventMetric
import unnamed.updateTableItem

class MenuQuickLinksFilterClearAllEvent(
    private val appliedFiltersBeforeClear: List<String>,
    private val resID: String,
    private val source: String
) : () -> Unit {
    override fun invoke() = track()
    private fun track() {
        // With nothing applied before the clear, value1 is left unset rather than set to an empty
        // string.
        if (appliedFiltersBeforeClear.isEmpty()) {
            CustomEventMetric.Builder().apply {
                eventName = "O2MenuClearAllFiltersTap"
                resId = this@MenuQuickLinksFilterClearAllEvent.resID
            }.updateTableItem(7, this.source)
        } else {
            val clearedFilterIDs = StringBuilder()
            // Each ID is followed by a comma, so ["x","y"] becomes "x,y,".
            for (id in appliedFiltersBeforeClear) {
                clearedFilterIDs.append(id).append(",")
            }
            CustomEventMetric.Builder().apply {
                eventName = "O2MenuClearAllFiltersTap"
                resId = this@MenuQuickLinksFilterClearAllEvent.resID
                value1 = clearedFilterIDs.toString()
            }.updateTableItem(7, this.source)
        }
    }
}
