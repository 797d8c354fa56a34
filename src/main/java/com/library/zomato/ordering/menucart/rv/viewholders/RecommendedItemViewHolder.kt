/*
 * Shows one recommended dish as a bordered card with name, prices, stepper, image and a veg or
 * non-veg icon, and sends its actions to a RecommendedItemListener. The bound item lives in
 * recommendedItem, which the stepper listener, the image click and onShow all read. The image
 * click, the stepper's add and remove, and onShow do nothing while it is null.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemDataV2
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class RecommendedItemViewHolder(
    itemView: View,
    val listener: RecommendedItemListener
) : RecyclerView.ViewHolder(itemView), ActionListener {

    var recommendedItem: MenuRecommendedItemDataV2? = null

    val originalPriceText: ZTextView = itemView.findViewById(R.id.recommended_dish_original_price)
    val finalPriceText: ZTextView = itemView.findViewById(R.id.recommended_dish_final_unit_price)
    val customizableText: ZTextView = itemView.findViewById(R.id.customizable_text)
    var dishNameText: ZTextView = itemView.findViewById(R.id.dish_name)
    var dishSubResText: ZTextView = itemView.findViewById(R.id.dish_sub_res)
    var imageView: ImageView? = itemView.findViewById(R.id.image_view)
    var stepper: ZStepper? = itemView.findViewById(R.id.dish_stepper)
    var vegNonVegIcon: ImageView? = itemView.findViewById(R.id.veg_non_veg_icon)


    init {
        setRectBackgroundWithDefaults(
            view = itemView,
            bgColor = ContextCompat.getColor(itemView.context, R.color.sushi_white),
            cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_macro),
            strokeColor = ContextCompat.getColor(itemView.context, R.color.sushi_grey_200),
            strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_point_seven))
        // Clips the children to the rounded outline of the background set above.
        itemView.clipToOutline = true
        // Adds the strike-through flag and keeps any paint flags that are already set.
        originalPriceText.paintFlags = originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        stepper?.setStepperInterface(RecommendedStepperListener(this))
        itemView.setOnClickListener(ClickDispatcher(this, 3))
        imageView?.setOnClickListener {
            imageView.let {
                recommendedItem?.let { item ->
                    val initialPosition = recommendedItem?.positionInRecommendationList ?: DEFAULT_VALUE
                    listener.onMenuItemImageClicked(item, initialPosition, false)
                }
            }
        }
    }

    /**
     * Reports a view on every show, so showing the same item twice reports it twice.
     */
    override fun onShow() {
        recommendedItem?.let {
            listener.onItemViewed(it)
        }
    }

    override fun onHide() {

    }

    /**
     * Adds a dish-visibility callback to the carousel callbacks; position and price arrive as
     * strings.
     */
    interface RecommendedItemListener : MenuItemImageViewHolder2.CarouselItemCallbacks {
        fun onDishVisible(
            itemId: String,
            position: String,
            price: String,
            categoryName: String?,
            itemData: MenuItemData?
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
