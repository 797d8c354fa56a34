/*
 * Pairs a dish name with a numeric rating as an item the shared recycler-view list can hold.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class FeedSnippetTypeDishRatingData (
    val dishName: TextData,
    val rating: Double
    ) : UniversalRvData
