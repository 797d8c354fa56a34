/*
 * Binds an ActionCardItemRendererData row into an OfferViewHolder inflated from
 * res_actioncard_item_layout. createViewHolder builds the holder with the interaction listener
 * given to the renderer. bindView then fills the title, subtitle, icon glyph and colour, and the
 * row background from the item's actionCardData. Colours come from the data first and fall back to
 * fixed sushi palette colours whenever resolution yields null.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ActionCardItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseActionCardData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.application.zomato.newRestaurant.viewholders.OfferViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class ActionCardRenderer(val restaurantInteractionListener: RestaurantAdapterInteractionImpl) :
    ScalableViewRenderer<ActionCardItemRendererData, OfferViewHolder>(ActionCardItemRendererData::class.java) {
    override fun bindView(item: ActionCardItemRendererData, holder: OfferViewHolder?) {
        super.bindView(item, holder)
        val itemHolder: OfferViewHolder? = holder

        itemHolder?.let {
            // This return exits the whole bindView, not just the let block, so with a null
            // actionCardData a reused holder keeps its previous texts, icon and background.
            val actionCardData: BaseActionCardData = item.actionCardData ?: return

            actionCardData.let {
                // First argument is the text type, the rest fall back to defaults except the colour
                itemHolder.titleView.bindTextDataWithDefaults(
                    ZTextData.Companion.create(36, it.title, color = R.color.sushi_black)
                )
                itemHolder.descView.bindTextDataWithDefaults(
                    ZTextData.Companion.create(23, it.subtitle, color = R.color.sushi_black)
                )

                // The safe cast yields null for any other type, so the icon text becomes null and
                // the icon colour falls back to sushi_red_300.
                val additionalData = it.additionalData as? BaseAdditionalActionCardData

                itemHolder.offerIconView?.text = additionalData?.getIcon()?.code
                itemHolder.offerIconView?.let { iconView ->
                    val color = iconView.context?.resolveColorData(additionalData?.getIcon()?.color)
                        ?: ResourceHelper.getColor(R.color.sushi_red_300)
                    iconView.setTextColor(color)
                }

                // Falls back to sushi_green_300 when bgColor is null or resolveColorData returns
                // null.
                val bgColor = itemHolder.itemView.context.resolveColorData(actionCardData.bgColor) ?: ResourceHelper.getColor(R.color.sushi_green_300)
                itemHolder.itemView.setBackgroundColor(bgColor)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): OfferViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.res_actioncard_item_layout,
            parent,
            false
        )
        // Every holder this renderer creates shares the same restaurantInteractionListener.
        return OfferViewHolder(itemView, restaurantInteractionListener)
    }
}
