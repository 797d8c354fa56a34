/*
 * Records a tap on a single filter in the more-filters list. The event carries the applied IDs
 * before and after the tap, the tapped filter, and the IDs disabled after the tap. Each list is
 * flattened into a string where every ID ends with a comma. The builder then goes to
 * updateTableItem with the source.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.isNullOrEmpty
import unnamed.updateTableItem

class MenuQuickLinksFilterTapEvent(
    private val appliedFiltersBeforeTap: List<String>,
    private val appliedFiltersAfterTap: List<String>,
    private val disabledFilterIDsAfterTap: List<String>?,
    private val resID: String,
    private val appliedFilter: String,
    private val isApplied: Boolean,
    private val source: String
) : () -> Unit {
    override fun invoke() = track()
    private fun track() {
        val beforeTapFilterIds = StringBuilder("")
        val afterTapFilterIds = StringBuilder("")
        val disabledFilterIDs = StringBuilder("")
        // Empty lists leave their strings empty. ["a","b"] becomes "a,b,".
        if (appliedFiltersBeforeTap.isNotEmpty()) {
            for (id in appliedFiltersBeforeTap) {
                beforeTapFilterIds.append(id).append(",")
            }
        }
        if (appliedFiltersAfterTap.isNotEmpty()) {
            for (id in appliedFiltersAfterTap) {
                afterTapFilterIds.append(id).append(",")
            }
        }
        // A null or empty disabled list leaves value4 as an empty string.
        if (!disabledFilterIDsAfterTap.isNullOrEmpty()) {
            disabledFilterIDsAfterTap?.let { disabledIds ->
                for (id in disabledIds) {
                    disabledFilterIDs.append(id).append(",")
                }
            }
        }
        CustomEventMetric.Builder().apply {
            eventName = "O2MenuMoreFiltersItemTap"
            resId = this@MenuQuickLinksFilterTapEvent.resID
            value1 = beforeTapFilterIds.toString()
            value2 = afterTapFilterIds.toString()
            // value3 is the single tapped filter, whichever direction the tap went.
            value3 = appliedFilter
            value4 = disabledFilterIDs.toString()
            // The same event name covers both directions; only this type tells a turn-on from a
            // turn-off.
            type = if (isApplied) "selected" else "de-selected"
        }.updateTableItem(7, this.source)
    }
}
