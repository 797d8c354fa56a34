/*
 * Forwards bookmark UI clicks to tracking; data that is not an AtomicTrackingInteraction is
 * ignored, as is the case of no logger or provider.
 */
package com.application.zomato.bookmarks

import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

class BookmarkUiTracker {
    companion object {
        fun trackUiEvent(data: Any?) {
            val interaction = data as? AtomicTrackingInteraction ?: return
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.apply {
                trackClick(interaction)
            }
        }
    }
}
