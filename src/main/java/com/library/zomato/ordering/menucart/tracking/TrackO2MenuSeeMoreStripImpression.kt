/*
 * Logs one custom event when a menu section's see-more strip is seen. The event records the
 * restaurant, menu session, category and subcategory, and the counts of items shown above and
 * hidden under the strip.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.tables.CustomEventMetric

suspend fun trackO2MenuSeeMoreStripImpression(resId: Int?, menuSessionId: String?, categoryName: String?, subCategoryName: String?, totalItemNonHiddenAboveSeeMore: Int, totalItemCountHiddenUnderSeeMore: Int ) {
    val trackingEvent = CustomEventMetric.builder().apply {
            eventName = "O2MenuSeeMoreImpression"
            // A null resId becomes the text "null", because Kotlin's toString on a nullable value
            // returns that text instead of throwing.
            firstValue = resId.toString()
            secondValue = menuSessionId
            thirdValue = categoryName
            fourthValue = subCategoryName
            fifthValue = totalItemNonHiddenAboveSeeMore.toString()
            sixthValue = totalItemCountHiddenUnderSeeMore.toString()
        }
        trackingEvent.buildAndLog()
}
