/*
 * Records a quick-links filter apply as one event. The event carries the filter IDs before and
 * after the tap, plus the IDs that differ between the two lists. Each list is joined into a string
 * where every ID is followed by a comma. The builder is passed to updateTableItem along with the
 * source instead of being logged directly.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.tables.CustomEventMetric
import unnamed.updateTableItem

class MenuQuickLinksFilterApplyEvent(
    private val beforeAppliedFilterIDs: List<String>,
    private val appliedFilters: List<String>,
    private val resID: String,
    private val source: String
) : () -> Unit {
    override fun invoke() = track()
    private fun track() {
        val beforeTapFilterIds = StringBuilder("")
        val afterTapFilterIds = StringBuilder("")
        val changedFilterIDs = StringBuilder("")
        // Every ID gets a trailing comma, so ["a","b"] gives "a,b,". An empty list leaves the
        // string empty.
        if (beforeAppliedFilterIDs.isNotEmpty()) {
            for (id in beforeAppliedFilterIDs) {
                beforeTapFilterIds.append(id).append(",")
            }
        }
        if (appliedFilters.isNotEmpty()) {
            for (id in appliedFilters) {
                afterTapFilterIds.append(id).append(",")
            }
        }

        // Filters present in the larger list but not in the smaller one
        val changedFilterIDsList =
            if (beforeAppliedFilterIDs.size > appliedFilters.size) {
                // Equal sizes take the else branch. For example, before [a,b] and after [b,c]
                // gives {c}, so a is not reported as changed.
                beforeAppliedFilterIDs.toSet().minus(appliedFilters.toSet())
            } else {
                appliedFilters.toSet().minus(beforeAppliedFilterIDs.toSet())
            }

        // toSet and minus keep the first-seen order of the list they start from, so the joined IDs
        // follow that list's order.
        if (changedFilterIDsList.isNotEmpty()) {
            for (id in changedFilterIDsList) {
                changedFilterIDs.append(id).append(",")
            }
        }

        CustomEventMetric.Builder().apply {
            eventName = "O2MenuFilterChecked"
            resId = this@MenuQuickLinksFilterApplyEvent.resID
            value1 = beforeTapFilterIds.toString()
            value2 = afterTapFilterIds.toString()
            value3 = changedFilterIDs.toString()
            type = "sheet"
        }.updateTableItem(7, this.source)
    }
}
