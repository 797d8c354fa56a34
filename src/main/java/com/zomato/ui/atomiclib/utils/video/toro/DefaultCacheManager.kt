package com.zomato.ui.atomiclib.utils.video.toro

/**
 * Keys playback info by the player order itself.
 */
object DefaultCacheManager : CacheManager {
    override fun getKeyForOrder(order: Int): Any = order
}
