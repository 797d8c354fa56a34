/*
 * Holds the views of a dish card tied to itemData and styles the card once, when the holder is
 * built. It also gives the quantity stepper a StepperListener made from this holder.
 * DishOfferListener receives quantity additions and removals by item id. The view fields are
 * declared nullable and reached with safe calls.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithImageBottomSheet
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.snippets.ZImageTagView

class DishViewHolder(itemView: View, val listener: DishOfferListener): RecyclerView.ViewHolder(itemView) {

    interface DishOfferListener {
        fun onItemQuantityAddedViaOfferBottomSheet(itemId: String?)
        fun onItemQuantityRemovedViaOfferBottomSheet(itemId: String?)
    }

    var itemData: MenuItemDataWithImageBottomSheet? = null
    val vegNonVegIcon: ZImageTagView? = itemView.findViewById(R.id.veg_non_veg_icon)
    val dishName: ZTextView? = itemView.findViewById(R.id.dish_name)
    val finalPrice: ZTextView? = itemView.findViewById(R.id.dish_final_price)
    val originalPrice: ZTextView? = itemView.findViewById(R.id.dish_original_price)
    val itemInfo: ZTruncatedTextView? = itemView.findViewById(R.id.item_info)
    val imageView: ZRoundedImageView? = itemView.findViewById(R.id.image_view)
    val stepperContainer: LinearLayout? = itemView.findViewById(R.id.dish_stepper_container)
    val stepper: ZStepper? = itemView.findViewById(R.id.dish_stepper)

    /**
     * The styling runs in the constructor, so it is applied once per holder and not on each bind.
     * The card gets a white fill, corner radius dimen_16 and an indigo stroke of
     * border_stroke_width. The image frame gets a transparent fill, radius dimen_12 and a grey
     * stroke of dimen_4.
     */
    init {
        val container = itemView
        val dishImageContainer = itemView.findViewById<FrameLayout>(R.id.image_container)
        container.setRectBackgroundWithDefaults(
            bgColor = ResourceHelper.getColor(R.color.sushi_white),
            cornerRadius = ResourceHelper.getDimension(R.dimen.dimen_16),
            strokeColor =  ResourceHelper.getColor(R.color.sushi_indigo_100),
            strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.border_stroke_width)
        )
        dishImageContainer.setRectBackgroundWithDefaults(
            bgColor = ResourceHelper.getColor(R.color.color_transparent),
            cornerRadius = ResourceHelper.getDimension(R.dimen.dimen_12),
            strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_4),
            strokeColor =  ResourceHelper.getColor(R.color.sushi_grey_100),
        )
        stepper?.setCountType(0)
        // The stepper's events go to a StepperListener that is given this holder.
        stepper?.setStepperInterface(StepperListener(this))
    }
}
