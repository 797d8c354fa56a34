package com.zomato.ui.atomiclib.utils.video.toro;

/**
 * Gives the key under which a Container keeps the playback info of the player at an order.
 */
public interface CacheManager {
    Object getKeyForOrder(int order);
}
