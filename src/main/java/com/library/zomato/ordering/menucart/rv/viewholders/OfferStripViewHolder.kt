/*
 * Builds the view holder for a cart offer strip row. It looks up the strip's title, image, dish
 * and price views, applies fixed padding and margins, and routes stepper feedback to an
 * OfferStripListener. Putting CartOfferAvailableStripData into these views is done outside this
 * class, and offerData is a mutable slot for that data.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.CartOfferAvailableStripData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens

class OfferStripViewHolder(itemView: View, val listener: OfferStripListener) : RecyclerView.ViewHolder(itemView) {
        val titleView: ZTextView?
        val imageView: ZRoundedImageView?
        val rightIcon: ZIconFontTextView?
        val offerTitle: ZTextView?
        val dishName: ZTextView?
        val container : LinearLayout?
        val dishInfo : LinearLayout
        val vegNonVegIcon: ImageView?
        val stepper: ZStepper?
        val finalPrice: ZTextView?
        val originalPrice: ZTextView?

    var offerData : CartOfferAvailableStripData? = null

    init {
        val topContainer: LinearLayout? = itemView.findViewById(R.id.top_container)
        container = itemView.findViewById(R.id.container)
        titleView = itemView.findViewById(com.appsflyer.R.id.title)
        imageView = itemView.findViewById(com.appsflyer.R.id.image)
        rightIcon = itemView.findViewById(com.appsflyer.R.id.right_icon)
        offerTitle = itemView.findViewById(R.id.offer_title)
        // dishInfo is the only view field declared non-null, so the inflated layout must contain
        // R.id.dish_info or the padding call below fails.
        dishInfo = itemView.findViewById(R.id.dish_info)
        dishName = itemView.findViewById(R.id.dish_name)
        vegNonVegIcon = itemView.findViewById(R.id.veg_non_veg_icon)
        stepper = itemView.findViewById(R.id.dish_stepper)
        finalPrice = itemView.findViewById(R.id.dish_final_price)
        originalPrice = itemView.findViewById(R.id.dish_original_price)

        // Only a top gap is added to the row itself; left, right and bottom stay at the zero
        // dimension.
        itemView.setPadding(
            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0),
            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16),
            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0),
            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
        )

        // container and dishInfo get identical spacing: page-side padding on left, top and bottom,
        // the 16 dimen on the right, 12 margins on both sides and a 20 bottom margin.
        container?.setPadding(
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        )

        container?.setMarginsFromDimens(
            left = R.dimen.dimen_12,
            top = R.dimen.dimen_0,
            right = R.dimen.dimen_12,
            bottom = R.dimen.dimen_20
        )

        // Only a failed increment reaches the listener, as a strip click. Successful increments
        // and decrements are ignored here, so quantity changes are not reported through this
        // stepper.
        stepper?.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onIncrementFail() {
                listener.onStripClicked()
            }

            override fun onIncrement() {
                // No-op
            }

            override fun onDecrement() {
                // No-op
            }
        })

        dishInfo.setPadding(
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        )

        dishInfo.setMarginsFromDimens(
            left = R.dimen.dimen_12,
            top = R.dimen.dimen_0,
            right = R.dimen.dimen_12,
            bottom = R.dimen.dimen_20
        )
    }

    /**
     * Callbacks supplied by the hosting screen. Of these, only onStripClicked is called from this
     * class, through the stepper's failed increment.
     */
    interface OfferStripListener {
        fun onStripClicked()
        fun onActionClicked(actionData: ActionItemData?)
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
