/*
 * Bundles story network data with an optional orientation as one Serializable object.
 */
package com.library.zomato.ordering.zStories.data

import java.io.Serializable

data class ZVibesList(
    val vibesList: List<ZStoriesNetworkData>?,
    val orientation: String? = null
) : Serializable
