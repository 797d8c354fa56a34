/*
 * Renders restaurant post items into a TitleDateTagVH built from item_res_post_layout. bindView
 * runs the base bind first. Then, only when restaurantPostItemData is present, it writes the title
 * in primary colour, the date in secondary colour and the first tag into the optional tag view.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.data.v14.RestaurantPostItemRendererData
import com.application.zomato.newRestaurant.viewholders.TitleDateTagVH
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class RestaurantPostViewRenderer: ScalableViewRenderer<RestaurantPostItemRendererData, TitleDateTagVH>
    (RestaurantPostItemRendererData::class.java){

    override fun createViewHolder(parent: ViewGroup): TitleDateTagVH {
        return TitleDateTagVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_res_post_layout, parent, false)
        )
    }

    override fun bindView(item: RestaurantPostItemRendererData, holder: TitleDateTagVH?) {
        super.bindView(item, holder)
        holder?.let {
            // With no post data nothing in the holder is rebound, so a recycled holder keeps the
            // texts of its previous item.
            item.restaurantPostItemData?.let { restaurantPostItemData ->
                holder.title.bindTextDataWithDefaults(
                    ZTextData.create(13,
                        restaurantPostItemData.title,
                        color = android.R.attr.textColorPrimary))
                holder.date.bindTextDataWithDefaults(
                    ZTextData.create(12,
                        restaurantPostItemData.date,
                        color = android.R.attr.textColorSecondary))
                // getOrNull(0) gives null for a null or empty tag list, so tags = [] passes null.
                // tagView may itself be absent, and then nothing is set.
                holder.tagView?.setTagData(restaurantPostItemData.tags?.getOrNull(0))
            }
        }
    }
}
