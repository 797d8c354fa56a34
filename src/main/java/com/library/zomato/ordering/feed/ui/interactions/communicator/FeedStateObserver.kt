package com.library.zomato.ordering.feed.ui.interactions.communicator

import kotlin.jvm.internal.k

interface FeedStateObserver {
    /**
     * The observer is nullable; a null observer gives the caller no feed updates.
     */
    fun observeFeed(lifecycleOwner: k, observer: ((Any?) -> Unit)?)
    fun observeScroll(lifecycleOwner: k, observer: ((Any?) -> Unit)?)
}
