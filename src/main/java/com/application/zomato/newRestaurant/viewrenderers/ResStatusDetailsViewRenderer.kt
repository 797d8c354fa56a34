/*
 * Renders restaurant status details into an ImageTextViewHolder built from
 * res_item_not_approved_layout. bindView writes the title and subtitle of restaurantBasicInfoData
 * into the holder's two text views, in primary and secondary text colours. It then loads the
 * background image URL if one is present.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.ResStatusDetailsRendererData
import com.application.zomato.newRestaurant.viewholders.ImageTextViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.zimageloader.ZImageLoader

class ResStatusDetailsViewRenderer: ScalableViewRenderer<ResStatusDetailsRendererData, ImageTextViewHolder>(ResStatusDetailsRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ImageTextViewHolder {
        return ImageTextViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.res_item_not_approved_layout,
                        parent,
                        false
                )
        )
    }

    override fun bindView(item: ResStatusDetailsRendererData, holder: ImageTextViewHolder?) {
        holder?.let {
            // Both text views are bound even when restaurantBasicInfoData is null, and in that
            // case null text is passed on to bindTextDataWithDefaults.
            it.title.bindTextDataWithDefaults(
                    ZTextData.create(27,
                            item.restaurantBasicInfoData?.title,
                            color = android.R.attr.textColorPrimary))
            it.description.bindTextDataWithDefaults(
                    ZTextData.create(13,
                            item.restaurantBasicInfoData?.subtitle,
                            color = android.R.attr.textColorSecondary))
            // Inside this let, it refers to the info data rather than the holder, so the image
            // view is reached through holder. With no background image, the image view is left
            // untouched.
            item.restaurantBasicInfoData?.let {
                it.backgroundImage?.let { backgroundImage ->
                    ZImageLoader.loadUrlInto(backgroundImage.url, holder.backgroundImage)
                }
            }
        }
    }
}
