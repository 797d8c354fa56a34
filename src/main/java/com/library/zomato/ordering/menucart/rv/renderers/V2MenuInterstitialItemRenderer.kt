/*
 * Renders V2MenuInterstitialItemData into a RecommendedDishViewHolder inflated from
 * recommended_order_rail_item, passing the renderer's listener and maxCount to each holder.
 * bindView stores the data on the holder and sets the stepper, dish name, prices, image,
 * customizable label and slug icon from it. rebindView reacts only to MenuItemPayload, updating
 * the saved count and the stepper without a full rebind.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.V2MenuInterstitialItemData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemView
import com.library.zomato.ordering.menucart.rv.viewholders.RecommendedDishViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.zimageloader.ZImageLoader

class V2MenuInterstitialItemRenderer(
    val listener: MenuRecommendedItemView.MenuRecommendedItemListener?,
    val maxCount: Int,
    spanCount: Int = 1
) : ScalableViewRenderer<V2MenuInterstitialItemData, RecommendedDishViewHolder>(
    V2MenuInterstitialItemData::class.java
) {

    override fun bindView(
        data: V2MenuInterstitialItemData,
        holder: RecommendedDishViewHolder?
    ) {
        super.bindView(data, holder)
        holder?.apply {
            // The rest of the block reads menuItemData, so it is set before anything else.
            menuItemData = data

            // When stepperEnabled is false the stepper is disabled at 0, and a null maxQuantity
            // means no limit. For example, count 2 with maxQuantity 5 gives an enabled stepper at
            // 2 capped at 5.
            val showStepperLow = !(data.stepperEnabled)
            val initialCount = if (showStepperLow) 0 else (menuItemData?.count ?: 0)
            val maxQuantity = menuItemData?.maxQuantity ?: Int.MAX_VALUE
            ZStepper.Builder(stepper).also {
                it.disabled = showStepperLow
                it.count = initialCount
                it.maxCount = maxQuantity
            }.build()


            dishSubtitleView?.visibility = View.GONE

            // The name's height is fixed to dishNameMaxLines (2 when null) through both maxLines
            // and setLines, so every card reserves the same number of lines.
            dishNameView?.let {
                it.maxLines = menuItemData?.dishNameMaxLines ?: 2
            }
            dishNameView?.setLines(menuItemData?.dishNameMaxLines ?: 2)
            dishNameView.setTextData(
                ZTextData.Companion.create(
                    sizeType = 33,
                    text = menuItemData?.name,
                    colorResId = R.color.sushi_grey_900
                )
            )

            // A unit price text of at most 4 characters, or none, shows only the discount price in
            // black and hides originalPriceView. Longer text, for example 5 characters, puts the
            // grey unit price in finalPriceView and the discount price in originalPriceView.
            if (MenuCartUIHelper.getUnitPriceText(menuItemData).text?.length ?: 0 <= 4) {
                finalPriceView.setTextData(
                    ZTextData.Companion.create(
                        sizeType = 33,
                        text = MenuCartUIHelper.getDiscountPriceText(menuItemData),
                        colorResId = R.color.sushi_black
                    )
                )
                originalPriceView?.visibility = View.GONE
            } else {
                finalPriceView.setTextData(
                    ZTextData.Companion.create(
                        sizeType = 33,
                        textData = MenuCartUIHelper.getUnitPriceText(menuItemData),
                        colorResId = R.color.sushi_grey_500
                    )
                )

                originalPriceView.setTextData(
                    ZTextData.Companion.create(
                        sizeType = 33,
                        text = MenuCartUIHelper.getDiscountPriceText(menuItemData),
                        colorResId = R.color.sushi_black
                    )
                )
            }

            // The image view is shown only for a non-null, non-empty imageUrl and hidden
            // otherwise.
            if (!TextUtils.isEmpty(data.imageUrl)) {
                dishImageView?.let { ZImageLoader.load(it, null, menuItemData?.imageUrl) }
                dishImageView?.visibility = View.VISIBLE
            } else {
                dishImageView?.visibility = View.GONE
            }

            val showCustomizableTextView = data.customizable
            // INVISIBLE rather than GONE keeps the label's space, so the layout is the same with
            // or without it.
            if (showCustomizableTextView) {
                customizableTextView?.visibility = View.VISIBLE
            } else {
                customizableTextView?.visibility = View.INVISIBLE
            }
            val imageData = data.primarySlugTagData?.imageData
            // The slug icon is loaded and shown only when the primary slug tag has image data.
            if (imageData != null) {
                vegNonVegIcon.loadImageAndToggleVisibilityDefault(imageData)
                vegNonVegIcon?.visibility = View.VISIBLE
            } else vegNonVegIcon?.visibility = View.GONE
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecommendedDishViewHolder {
        // Each holder gets the listener and the renderer-wide maxCount.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recommended_order_rail_item, parent, false)
        return RecommendedDishViewHolder(view, listener, maxCount)
    }

    override fun rebindView(
        data: V2MenuInterstitialItemData,
        holder: RecommendedDishViewHolder?,
        pList: MutableList<Any>
    ) {
        super.rebindView(data, holder, pList)
        for (payload in pList) {
            when (payload) {
                is MenuItemPayload -> {
                    holder?.apply {
                        // The new quantity is saved into menuItemData before the stepper update,
                        // so a later full bind uses it; a null menuItemData leaves the stepper at
                        // 0.
                        menuItemData?.count = payload.qty
                        stepper?.updateCount(menuItemData?.count ?: 0, true)
                    }
                }
            }
        }
    }

}
