/*
 * Callback contract for reporting status bar changes and supplying the feed's column count.
 */
package com.daldelia.quickdelivery.ui.screens.feed.utils

import com.daldelia.quickdelivery.ui.screens.feed.models.FeedResponse

interface FeedStatusCallback {
    fun onStatusBarChanged(meta: FeedResponse.Meta?, nextItemType: String?)
    fun getColumnCount(): Int
}
