/*
 * Sends analytics events for gold being removed or unlocked. Each event maps the integer source to
 * a screen ("menu" or "cart") and to a source name via getSourceName. The removed event puts the
 * source name in extra. The unlocked event uses extra for the premium-plan flag and sourceName for
 * the source name, and also sends the bill amount.
 */
package com.library.zomato.ordering.menucart.gold.helpers

import com.library.zomato.jumbo2.tables.CustomEventMetric

object GoldTrackingHelper {

    fun trackGoldRemoved(
        menuVisitId: Int,
        iseGOld: Int,
        source: Int
    ) {
        // menuVisitId is sent as firstId and iseGOld as secondId, both as decimal strings.
        CustomEventMetric.TrackingEvent().apply {
            eventName = "O2GoldRemoved"
            firstId = menuVisitId.toString()
            secondId = iseGOld.toString()
            screen = when (source) {
                0, 1, 8 -> {
                    "menu"
                }
                2, 7, 9 -> {
                    "cart"
                }
                else -> ""
            }
            extra = getSourceName(source)
            send()
        }
    }

    fun trackGoldUnlocked(
        menuVisitId: Int,
        iseGOld: Int,
        source: Int,
        isPremiumPlan: Boolean,
        billAmount: Double
    ) {
        CustomEventMetric.TrackingEvent().apply {
            eventName = "O2GoldUnlocked"
            firstId = menuVisitId.toString()
            secondId = iseGOld.toString()
            screen = when (source) {
                0, 1, 8 -> {
                    "menu"
                }
                2, 7, 9 -> {
                    "cart"
                }
                else -> ""
            }

            // Sends isPremiumPlan as "1" or "0", and the bill amount in Double's default string
            // form.
            extra = if (isPremiumPlan) "1" else "0"
            amount = billAmount.toString()
            sourceName = getSourceName(source)
            send()
        }
    }

    /**
     * Unknown sources map to an empty string, and so do some sources that do have a screen.
     */
    fun getSourceName(source: Int): String {
        return when (source) {
            0 ->  "fab"
            2, 1 -> "card"
            7 -> "popup"
            8, 9 -> "snackbar"
            else -> ""
        }
    }
}
