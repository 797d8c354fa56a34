/*
 * Sends trivia tracking through the tracking provider of the crystal ResourceHelper logger. When
 * the logger or its provider is null, the safe calls send nothing and raise no error.
 */
package com.zomato.gamification.trivia

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

object TriviaTrackingUtils {

    fun trackPageSuccess (baseTrackingData: BaseTrackingData?) {
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(baseTrackingData, "page_success", null)
    }

    fun trackPageWithVariant(baseTrackingData: BaseTrackingData?, variant: String?) {
        // A non-null variant is attached under the key var6; a null variant falls back to a plain
        // impression with no extra data.
        if (variant != null) {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(
                baseTrackingData,
                mapOf("var6" to variant)
            )
        } else {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(baseTrackingData)
        }
    }
}
