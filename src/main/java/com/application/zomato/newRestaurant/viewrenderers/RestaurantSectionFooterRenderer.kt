/*
 * Supplies the section footer row. createViewHolder builds a RestaurantSectionFooterView in code,
 * with no layout inflation, and hands it the RestaurantInteractionHub given to the renderer. The
 * ViewWidthRenderer base gets the data class and the value 1.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.newRestaurant.interactions.RestaurantInteractionHub
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionFooterRendererData
import com.application.zomato.newRestaurant.viewholders.RestaurantSectionFooterView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class RestaurantSectionFooterRenderer(val interaction: RestaurantInteractionHub) :
    ViewWidthRenderer<RestaurantSectionFooterRendererData>(
        RestaurantSectionFooterRendererData::class.java,
        1
    ) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<RestaurantSectionFooterRendererData> {
        val restaurantSectionFooterView: RestaurantSectionFooterView = RestaurantSectionFooterView(parent.context, interaction = interaction)
        // The footer view is passed as both arguments of BaseDataViewHolder, so a single object
        // fills both roles the holder takes.
        return BaseDataViewHolder(restaurantSectionFooterView, restaurantSectionFooterView)
    }
}
