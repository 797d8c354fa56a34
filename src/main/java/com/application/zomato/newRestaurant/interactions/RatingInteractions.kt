/*
 * Adds list edits addressed by adapter position or section key, item expansion, and rating display
 * on top of the search calls of SearchInteractions.
 */
package com.application.zomato.newRestaurant.interactions

import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface RatingInteractions : SearchInteractions {

    /**
     * Adapter positions shift when earlier items are added or removed.
     */
    fun updateSection(adapterPosition: Int, items: ArrayList<UniversalRvData>)

    fun setItemExpanded(adapterPosition: Int, expand: Boolean)

    fun updateItemAt(adapterPosition: Int, item: UniversalRvData)

    fun updateSectionByKey(key: String, items: ArrayList<UniversalRvData>)

    fun showRating(ratingRendererData: RestaurantRatingRendererData)

    fun addItems(items: ArrayList<UniversalRvData>)

    fun removeItem(adapterPosition: Int)
}
