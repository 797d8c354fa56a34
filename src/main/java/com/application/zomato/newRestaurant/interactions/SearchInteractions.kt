/*
 * Calls a search screen receives: showing suggestions, searchable tags and an upload-state header,
 * binding the restaurant view model, reloading data, clearing or enabling search, and showing a
 * message. RatingInteractions extends it.
 */
package com.application.zomato.newRestaurant.interactions

import com.application.zomato.newRestaurant.models.UploadState
import com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel
import com.application.zomato.review.display.model.SearchableTag

interface SearchInteractions {

    fun showSuggestions(suggestions: List<String>?)

    fun showSearchTags(tags: ArrayList<SearchableTag>)

    fun showHeader(headerRendererData: UploadState)

    fun bindViewModel(restaurantViewModel: RestaurantCuratedViewModel)

    fun reloadData()

    fun clearSearch()

    fun setSearchEnabled(enabled: Boolean)

    fun showMessage(message: String)
}
