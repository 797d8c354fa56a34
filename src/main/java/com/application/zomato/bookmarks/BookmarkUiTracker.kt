package com.application.zomato.bookmarks

import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import kotlin.jvm.internal.t

class BookmarkUiTracker {
    companion object {
        fun trackUiEvent(data: Any?) {
            // Anything that is not a tracking interaction is silently ignored.
            val interaction = data as? AtomicTrackingInteraction ?: return
            t.j?.getTrackingProvider()?.apply {
                trackEvent(interaction)
            }
        }
    }
}
