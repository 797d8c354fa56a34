/*
 * Diff callback that makes two rating view renderer items never match, in identity or in content.
 * Every other pair, histograms included, is compared with equals for both checks.
 */
package com.application.zomato.newRestaurant.view

import com.library.zomato.ordering.data.RestaurantRatingViewRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.lib.organisms.snippets.ratingBar.histogramsnippet.type1.HistogramSnippetType1Data

class RatingDiffCallback : UniversalDiffCallback<UniversalRvData>() {
    override fun isSameItem(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        return when {
            // Because false is returned, an old renderer item is never matched to a new one, so
            // each update treats it as changed even when the two are equal.
            oldItem is RestaurantRatingViewRendererData && newItem is RestaurantRatingViewRendererData -> {
                false
            }
            oldItem is HistogramSnippetType1Data && newItem is HistogramSnippetType1Data -> {
                oldItem == newItem
            }
            else -> oldItem == newItem
        }
    }

    override fun isSameContent(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        return when {
            oldItem is RestaurantRatingViewRendererData && newItem is RestaurantRatingViewRendererData -> {
                false
            }
            oldItem is HistogramSnippetType1Data && newItem is HistogramSnippetType1Data -> {
                oldItem == newItem
            }
            else -> oldItem == newItem
        }
    }
}
