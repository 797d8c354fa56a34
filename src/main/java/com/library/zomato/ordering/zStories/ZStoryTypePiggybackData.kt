/*
 * Holds one story group's settings together with its stories and can be written by Java
 * serialization. That only works if every nested type is Serializable too.
 */
package com.library.zomato.ordering.zStories

import com.library.zomato.ordering.zStories.data.ZStoriesCollectionData
import com.library.zomato.ordering.zStories.data.ZStoriesNetworkData
import com.library.zomato.ordering.zStories.data.ZVibesTopContainer
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import java.io.Serializable

data class ZStoryTypePiggybackData(
        val parentStoryId: String,
        val stories: List<ZStoriesNetworkData?>?,
        val disableAutoDismiss: Boolean = false,
        val progressBgColor: ColorData? = null,
        val progressColor: ColorData? = null,
        val activeIndex: Int? = 0,
        val trackingDataProvider: AtomicTrackingInteraction? = null,
        val shouldShowAnimationSettings: Boolean?,
        val topContainer: ZVibesTopContainer? = null,
        val lockDownStoryData: ZStoriesCollectionData? = null
) : Serializable
