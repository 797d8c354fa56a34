/*
 * Sends each impression event only once, using an isTracked flag on every tracked object. A
 * type-47 image-text snippet is handled piece by piece: the snippet, its top container and each
 * item are checked and flagged on their own, and each is sent through the tracking provider of
 * ResourceHelper's logger. Any other AtomicTrackingInteraction goes through
 * UIKitDataTrackerProviderImpl.trackAll under the "impression" tag. Null or other data is ignored.
 */
package com.library.zomato.ordering.home.tracking

import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47

object ImpressionTracker {

    @JvmStatic
    fun trackImpressions(data: UniversalRvData?) {
        if (data is V2ImageTextSnippetDataType47) {
            // Sends an impression for the snippet, its top container and each of its items not yet tracked
            if (!data.isTracked) {
                data.isTracked = true
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(data)
            }
            val topContainer = data.topContainer
            if (topContainer != null && !topContainer.isTracked) {
                data.topContainer?.isTracked = true
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(data.topContainer)
            }
            // Items are checked one by one, so items added later still get an impression while
            // items already sent are skipped.
            data.items?.forEach { item ->
                if (!item.isTracked) {
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(item)
                    item.isTracked = true
                }
            }
        } else if (data is AtomicTrackingInteraction && !data.isTracked) {
            // Only this branch uses the UI kit tracker, so snippet data reaches it only when it is
            // not type 47.
            UIKitDataTrackerProviderImpl.trackAll(data as? AtomicTrackingInteraction, "impression", null, null, null)
            data.isTracked = true
        }
    }
}
