package com.application.zomato.genericHeaderFragmentComponents

import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data

/**
 * Tracks impressions in order: the bottom button, the first right button, then the header itself.
 * Each is skipped when com.zomato.crystal.data.ResourceHelper.logger or its trackingProvider is null.
 */
internal class ImpressionTrackingAction(private val data: HeaderSnippetType1Data) : Function0<Unit> {
    override fun invoke() {
        com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.let { provider ->
            provider.trackImpression(data.bottomButton)
        }
        com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.let { provider ->
            provider.trackImpression(data.rightButtons?.let { getItemAt(0, it) })
        }
        com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.let { provider ->
            provider.trackImpression(data)
        }
    }
}
