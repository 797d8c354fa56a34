package com.library.zomato.ordering.feed.ui.interactions.communicator

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.reflect.KClass

interface FeedStateObserver {
    /**
     * clazz names the item type to watch; predicate picks the matching items.
     */
    // removeSnippets drops matching children of horizontal rails; removeBanners drops matching
    // top-level sections (each with its title and separator).
    fun <T : UniversalRvData> removeSnippets(clazz: KClass<T>, predicate: (data: T) -> Boolean)
    fun <T : UniversalRvData> removeBanners(clazz: KClass<T>, predicate: (data: T) -> Boolean)
}
