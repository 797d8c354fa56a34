package com.library.zomato.ordering.feed.ui.interactions.communicator

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.reflect.KClass

interface FeedStateObserver {
    /**
     * clazz names the item type to watch; predicate picks the matching items.
     */
    fun observeFeed(clazz: KClass<*>, predicate: (data: UniversalRvData) -> Boolean)
    fun observeScroll(clazz: KClass<*>, predicate: (data: UniversalRvData) -> Boolean)
}
