/*
 * Logs that a recommended item rail was viewed, with the restaurant, the total item count and the
 * item details as JSON. The source picks which of two event names is used.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.menucart.rv.data.SuperHitItemDetails
import com.zomato.commons.network.GsonHelper

suspend fun trackO2MenuSuperHitViewed(source: String?, resId: Int?, totalItemCount: String?, itemDetails: List<SuperHitItemDetails>?) {
  val trackingEvent = CustomEventMetric.builder().apply {
            // Only the exact source "source_superhit" logs the super-hit event. Any other source,
            // including null, logs the rail event, and the fourth slot keeps the source either
            // way.
            eventName = if (source == "source_superhit") { "O2MenuSuperHitViewed" } else { "O2MenuRailViewed" }
            firstValue = resId.toString()
            secondValue = totalItemCount
            // GsonHelper serialises the whole details list to JSON, so it fits in one text slot.
            thirdValue = GsonHelper.toJson(itemDetails, "Zomato")
            fourthValue = source
        }
        trackingEvent.buildAndLog()
}
