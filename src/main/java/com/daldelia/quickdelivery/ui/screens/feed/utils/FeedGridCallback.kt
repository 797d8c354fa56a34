package com.daldelia.quickdelivery.ui.screens.feed.utils

import androidx.recyclerview.widget.GridLayoutManager
import com.daldelia.quickdelivery.ui.screens.feed.models.FeedResponse

/**
 * Notified as the feed scrolls, with the scroll offset, feed meta and the status bar theme.
 */
interface FeedGridCallback {
    fun onGridItemBound(
        scrollOffset: Int,
        meta: FeedResponse.Meta?,
        statusBarTheme: String?,
        layoutManager: GridLayoutManager?
    )
}
