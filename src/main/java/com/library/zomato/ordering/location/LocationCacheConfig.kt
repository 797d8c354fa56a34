/*
 * Reads two location-cache settings from Firebase Remote Config once, when the object is first
 * used, so values fetched later are not seen.
 */
package com.library.zomato.ordering.location

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object LocationCacheConfig {
    val cacheDistanceThreshold = FirebaseRemoteConfig.getInstance().getLong("location_cache_distance_threshold")
    val useLocationCache = FirebaseRemoteConfig.getInstance().getBoolean("location_cache_use_location_cache")
}
