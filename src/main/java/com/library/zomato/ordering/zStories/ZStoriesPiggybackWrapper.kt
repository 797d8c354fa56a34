/*
 * A serializable holder for piggyback story data, a start index that defaults to zero, and a
 * mutable orientation.
 */
package com.library.zomato.ordering.zStories

import com.library.zomato.ordering.zStories.data.ZStoryPiggybackData
import java.io.Serializable

data class ZStoriesPiggybackWrapper(
    val storiesData: List<ZStoryPiggybackData>,
    val currentIndex: Int = 0,
    var orientation: String? = null
) : Serializable
