/*
 * Builds one custom tracking event from up to ten strings and hands it to
 * LocationHelpers.logJumboEvent through a single static call.
 */
package com.library.zomato.ordering.crystalrevolution.jumbo

import com.application.zomato.location.LocationHelpers
import com.library.zomato.jumbo2.tables.CustomEventMetric

class JumboTableUtils {

    companion object {

        /**
         * JvmStatic lets Java call this without Companion. Every argument defaults to an empty
         * string, so unset slots hold empty text, not null.
         */
        @JvmStatic

        fun sendTrackingEvent(eventName: String = "", var1: String = "", var2: String = "", var3: String = "", var4: String = "", var5: String = "", var6: String = "", detail : String = "", detail1: String = "", detail2: String = "") {
            CustomEventMetric.TrackingEvent().apply {
                this.eventName = eventName
                this.var1 = var1
                this.var2 = var2
                this.var3 = var3
                this.var4 = var4
                this.var5 = var5
                this.var6 = var6
                this.setVar(7, detail)
                // detail1 and detail2 are not set on the event here. They are passed, with slot
                // numbers 8 and 9, alongside the filled event.
                LocationHelpers.logJumboEvent(this, 8, detail1, 9, detail2)
            }
        }
    }
}
