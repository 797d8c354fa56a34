/*
 * Contract for loading a restaurant's menu and recommendations, reading back a saved cart, and
 * closing the menu-request trace. In MenuDataFetcherImpl, fetchMenu starts the combined fetch on a
 * coroutine and reports through the two callbacks. getSavedCart, by contrast, runs synchronously
 * and resets the model's editable state.
 */
package com.library.zomato.ordering.menucart.network

import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderDetails2
import com.library.zomato.ordering.menucart.repo.RecommendedItemsCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback

interface MenuDataFetcher {
    fun fetchRecommendations(
        model: MenuCartInitModel,
        locationParams: Map<String, String>,
        recommendationCallback: BaseRetrofitCallback<RecommendedItemsResponse>
    )

    fun fetchMenu(
        model: MenuCartInitModel,
        postbackParams: String?,
        locationParams: HashMap<String, String>,
        goldState: GoldState?,
        cartIdentifier: SavedCartIdentifier?,
        repoCallback: MenuInfoCallback?,
        recommendationsCallback: RecommendedItemsCallback?
    )

    /**
     * Returns the order to restore into the menu, or null. It may change the passed model:
     * MenuDataFetcherImpl clears isEditable and availableOrder.
     */
    fun getSavedCart(
        resId: Int,
        model: MenuCartInitModel,
        cartIdentifier: SavedCartIdentifier?): OrderDetails2?

    fun trackMenuLoad(resId: String)

    /**
     * The menu came back through the restaurant page's master API: the menu request ends there,
     * with the same trace hand-over as [trackMenuLoad].
     */
    fun markMenuFetched(resId: String) = trackMenuLoad(resId)
}
