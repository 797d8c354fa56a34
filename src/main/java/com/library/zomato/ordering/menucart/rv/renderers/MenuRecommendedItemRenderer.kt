/*
 * Renders one item card of a recommendation rail, with its stepper, name, prices, image and tags,
 * and keeps the quantity and limit current through payloads. createViewHolder sizes each inflated
 * card from the two constructor values. bindView stores the data on the holder as recommendedItem,
 * fills every view from it, and reports the dish as seen once per data object. rebindView touches
 * only the stepper, updating its count or maximum without redrawing the rest of the card.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemDataV2
import com.library.zomato.ordering.menucart.rv.viewholders.RecommendedItemViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.zimageloader.ZImageLoader

class MenuRecommendedItemRenderer(
    val interaction: RecommendedItemViewHolder.RecommendedItemListener,
    val paddingStart: Int = 1,
    val paddingEnd: Int = R.dimen.items_per_screen_cart_recommendation_rail
) :
    ScalableViewRenderer<MenuRecommendedItemDataV2, RecommendedItemViewHolder>(
        MenuRecommendedItemDataV2::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecommendedItemViewHolder =
        LayoutInflater.from(parent.context).inflate(R.layout.recommended_order_rail_item, parent, false).also {
            // paddingEnd goes in as multiplierId and paddingStart as viewType.
            it.setSizeAndMarginsFromResource(
                multiplierId = paddingEnd,
                viewType = paddingStart
            )
        }.let {
            RecommendedItemViewHolder(it, interaction)
        }

    override fun bindView(
        data: MenuRecommendedItemDataV2,
        holder: RecommendedItemViewHolder?,
    ) {
        super.bindView(data, holder)
        holder?.apply {
            recommendedItem = data

            ZStepper.Builder(this.stepper).apply {
                // A disabled stepper always shows 0: if stepperEnabled is false, disabled is true
                // and count is 0 whatever the item's count; if it is enabled, a null count also
                // becomes 0.
                val shouldStart = !data.stepperEnabled
                disabled = shouldStart
                count = if (!shouldStart) recommendedItem?.count ?: 0 else 0
                // A null maxQuantity leaves the stepper effectively uncapped at Int.MAX_VALUE.
                maxCount = recommendedItem?.maxQuantity ?: Int.MAX_VALUE
                build()
            }

            setTextOrHide(dishNameText, recommendedItem?.name)

            originalPriceText.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    13,
                    MenuCartUIHelper.getUnitPriceText(recommendedItem),
                    textColorRes = R.color.sushi_grey_700
                )
            )
            setTextOrHide(finalPriceText, MenuCartUIHelper.getDiscountPriceText(recommendedItem))

            // The image view is shown in both branches; an empty or null imageUrl loads the
            // placeholder drawable instead.
            this.imageView?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(recommendedItem?.imageUrl)) {
                this.imageView?.let { ZImageLoader.load(it, null, recommendedItem?.imageUrl) }
            } else {
                imageView?.let { ZImageLoader.loadWithType(it, R.drawable.img_placeholder) }
            }

            if (data.customizable) {
                customizableText?.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the label's space in the layout.
                customizableText?.visibility = View.INVISIBLE
            }

            //SubRes
            data.subRes?.let {
                dishSubResText?.visibility = View.VISIBLE
                dishSubResText?.text = it
            } ?: run { dishSubResText?.visibility = View.GONE }
            // bottom left icon
            data.primarySlugTagData?.imageData?.let {
                vegNonVegIcon.loadImageWithDefaults(it)
                vegNonVegIcon?.visibility = View.VISIBLE
            } ?: run { vegNonVegIcon?.visibility = View.GONE }
        }

        // isTracked is stored on the data object, so onDishVisible fires once per item data
        // however often the card is rebound; recommendedItem is the same data assigned above.
        if (!data.isTracked) {
            holder?.recommendedItem?.apply {
                holder.listener.onDishVisible(id, positionInRecommendationList.toString(), price.toString(), menuItemForWhichItIsRecommended, holder.recommendedItem)
            }
            data.isTracked = true
        }
    }

    override fun rebindView(
        data: MenuRecommendedItemDataV2,
        holder: RecommendedItemViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is MenuItemPayload -> {
                    holder?.apply {
                        // The quantity is written to the held item as well as to the stepper, so a
                        // later full bind of that same object shows the new count.
                        recommendedItem?.count = payload.qty
                        stepper?.setCount(recommendedItem?.count ?: 0, true)
                    }
                }
                is MenuItemMaxQuantityAllowedPayload -> {
                    holder?.apply {
                        // Only the upper limit changes; the current count is left as it is.
                        stepper?.setMaxCount(payload.maxQuantity)
                    }
                }
            }
        }
    }
}
