/*
 * Logs one custom event when a see-more strip is present in the menu. The fields are the same as
 * in the impression event, and only the event name differs, so the two events line up slot for
 * slot.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.tables.CustomEventMetric

suspend fun trackO2MenuSeeMoreStripPresent(resId: Int?, menuSessionId: String?, categoryName: String?, subCategoryName: String?, totalItemNonHiddenAboveSeeMore: Int, totalItemCountHiddenUnderSeeMore: Int ) {
    val trackingEvent = CustomEventMetric.builder().apply {
            eventName = "O2MenuSeeMorePresent"
            firstValue = resId.toString()
            secondValue = menuSessionId
            thirdValue = categoryName
            fourthValue = subCategoryName
            // Both counts are stored as text; for example, 4 shown and 7 hidden give "4" and "7".
            fifthValue = totalItemNonHiddenAboveSeeMore.toString()
            sixthValue = totalItemCountHiddenUnderSeeMore.toString()
        }
        trackingEvent.buildAndLog()
}
