/*
 * Holds the data for a restaurant section header row along with the RestaurantInteractionHub it
 * was created with.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.newRestaurant.interactions.RestaurantInteractionHub
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionHeaderRendererData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class SectionHeaderViewModel(val interaction: RestaurantInteractionHub) : RecyclerItemViewModel<RestaurantSectionHeaderRendererData>() {

    /**
     * Null until the first setItem; the bindings are notified each time a new header is bound.
     */
    var headerData: RestaurantSectionHeaderRendererData? = null

    override fun setItem(item_T: RestaurantSectionHeaderRendererData) {
        headerData = item_T
        notifyChange()
    }
}
