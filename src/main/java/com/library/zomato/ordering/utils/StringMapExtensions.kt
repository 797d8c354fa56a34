package com.library.zomato.ordering.utils

import com.library.zomato.commonskit.ZomatoNetworkHelper

/**
 * Reads a JSON object string into a mutable String map, so callers can merge more keys into it. A
 * null or blank string gives an empty map.
 */
fun String?.toStringMap(): HashMap<String, String> {
    if (isNullOrBlank()) return HashMap()
    val map: Map<String, String>? = ZomatoNetworkHelper.getGson().fromJson(this, MapTypeToken().type)
    return map?.let { HashMap(it) } ?: HashMap()
}
