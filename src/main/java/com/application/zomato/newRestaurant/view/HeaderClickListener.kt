/*
 * Handles header taps on a ResMenuCartActivity. kind 0 opens the search sheet tagged "toolbar";
 * any other value sends "O2MenuHeaderTapped" with resId as text, or "0" when initModel2 or resId
 * is null.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import com.library.zomato.jumbo2.tables.CustomEventMetric

class HeaderClickListener(val activity: ResMenuCartActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (kind) {

            0 -> {
                activity.openSearchSheet(null, null, "toolbar")
            }

            else -> {
                val trackingEvent = CustomEventMetric.Builder().apply {
                    this.eventName = "O2MenuHeaderTapped"
                    this.eventValue = (activity.initModel2?.resId ?: 0).toString()
                }

                trackingEvent.send()
            }
        }
    }
}
