/*
 * Shows a section's title and body text. createViewHolder inflates the description snippet layout
 * into a TitleTextViewHolder, and bindView copies item.title and item.text into its two text
 * views.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionDescriptionData
import com.application.zomato.newRestaurant.viewholders.TitleTextViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class RestaurantSectionDescriptionRenderer :
    ScalableViewRenderer<RestaurantSectionDescriptionData, TitleTextViewHolder>(RestaurantSectionDescriptionData::class.java) {

    /**
     * bindView does not call super.bindView, so only these two fields are applied on bind. A null
     * holder is ignored.
     */
    override fun bindView(item: RestaurantSectionDescriptionData, holder: TitleTextViewHolder?) {
        if (holder != null) {
            holder.title.text = item.title
            holder.bodyText.text = item.text
        }
    }

    override fun createViewHolder(parent: ViewGroup): TitleTextViewHolder {
        return TitleTextViewHolder(AppUtils.inflateLayout(parent, "parent", R.layout.item_res_description_snippet, parent, false))
    }
}
