/*
 * Carries a story's position, id, postback string, deeplink parameters, optional collection data
 * and API action. Java serialization fails unless every value it holds is serializable.
 */
package com.library.zomato.ordering.zStories.data

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * currentStoryIndex defaults to 0 and storyId to an empty string rather than null. postBackParams
 * has no default, so it must always be passed.
 */
data class ZStoryPiggybackData(val currentStoryIndex: Int = 0,
                               var storyId: String? = "",
                               var postBackParams: String?,
                               var deeplinkParamsMap: Map<String, Any>? = null,
                               var lockDownStoryData: ZStoriesCollectionData? = null,
                               val apiCallActionData: ApiCallActionData? = null) :
    Serializable
