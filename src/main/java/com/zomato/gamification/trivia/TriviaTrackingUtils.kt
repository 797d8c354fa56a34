package com.zomato.gamification.trivia

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import kotlin.jvm.internal.t

object TriviaTrackingUtils {

    fun trackPageSuccess (baseTrackingData: BaseTrackingData?) {
        // If either nullable step yields null, the event is dropped silently.
        t.j?.getTrackingProvider()?.trackEvent(baseTrackingData, "page_success", null)
    }

    fun trackPageWithVariant(baseTrackingData: BaseTrackingData?, variant: String?) {
        // The variant is sent under the "var6" key only when it is non-null. Otherwise the event
        // is tracked with no extras.
        if (variant != null) {
            t.j?.getTrackingProvider()?.trackWithExtras(
                baseTrackingData,
                mapOf("var6" to variant)
            )
        } else {
            t.j?.getTrackingProvider()?.trackWithExtras(baseTrackingData)
        }
    }
}
