package com.zomato.ui.atomiclib.data.interfaces

/**
 * Action data that names the cache entry its result is kept under.
 */
interface CacheKeyProvider {
    val cacheKey: String?
}
