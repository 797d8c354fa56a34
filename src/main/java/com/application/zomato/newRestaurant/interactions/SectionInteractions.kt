/*
 * Calls for editing a sectioned list and the views around it. Items are updated, added, removed or
 * hidden by adapter position, by section key, or by type and id. The title, tabs, rating, header,
 * button and bottom container are shown or cleared.
 */
package com.application.zomato.newRestaurant.interactions

import com.application.zomato.newRestaurant.models.UploadState
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData
import com.library.zomato.ordering.data.BottomContainer
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

/**
 * Shares updateSection, updateSectionByKey, showRating, showHeader, addItems, removeItem and
 * showMessage with RatingInteractions, which includes SearchInteractions. A class implementing
 * both supplies a single method for each.
 */
interface SectionInteractions {

    fun updateSection(adapterPosition: Int, items: ArrayList<UniversalRvData>)

    fun updateSectionByKey(key: String, items: ArrayList<UniversalRvData>)

    fun showRating(ratingRendererData: RestaurantRatingRendererData)

    fun showHeader(headerRendererData: UploadState)

    fun addItems(items: ArrayList<UniversalRvData>)

    fun showTitle(titleText: String)

    fun clearItems()

    fun updateButton(adapterPosition: Int, buttonData: ZButtonItemRendererData)

    fun showTabs(baseTabSnippet: BaseTabSnippet)

    fun hideTabs()

    fun setItemVisibility(type: Int, id: Int, isVisible: Boolean)

    fun showBottomContainer(bottomContainerRendererData: BottomContainer?)

    fun hideBottomContainer()

    fun removeItem(adapterPosition: Int)

    fun showMessage(message: String)
}
