package com.daldelia.quickdelivery.ui.screens.feed.utils

import androidx.recyclerview.widget.GridLayoutManager
import com.daldelia.quickdelivery.ui.screens.feed.models.FeedResponse

/**
 * Notified when a grid item is bound, with feed meta and the following snippet type.
 */
interface FeedGridCallback {
    fun onGridItemBound(
        position: Int,
        meta: FeedResponse.Meta,
        nextSnippetType: String?,
        layoutManager: GridLayoutManager
    )
}
