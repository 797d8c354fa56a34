/*
 * Sizes the loader placed under the plan rows from the on-screen bounds of two adapter rows,
 * leaving room for the cart button within the bottom sheet's share of the screen height.
 */
package com.application.zomato.gold.newgold.cart.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.GoldCartCurator
import com.zomato.ui.android.utils.ViewUtils

/**
 * CartScrollOffsetProvider - Computes the height of the loader shown after the plan items
 * in the Gold cart, based on the positions of the items on screen and the cart button.
 */
class CartScrollOffsetProvider(val fragment: GoldCartFragment) : GoldCartCurator.GoldCartInteraction {

    override fun resolvePosition(position: Int, itemCount: Int): Int {
        val rvItems: RecyclerView? = fragment.binding?.recyclerView
        var heightRatio = fragment.resources.getDimensionPixelOffset(R.dimen.size_150)
        val viewHolder1 = rvItems?.findViewHolderForAdapterPosition(position)
        val viewHolder2 = rvItems?.findViewHolderForAdapterPosition(itemCount)
        val cartButtonHeight: Int
        var cartButtonContainerHeight = 0
        // A rect stays all zero for a row that is not laid out, which is why each case below
        // checks which holders exist.
        val recyclerViewRect = Rect(0, 0, 0, 0)
        val dataRect = Rect(0, 0, 0, 0)

        viewHolder1?.itemView?.getGlobalVisibleRect(recyclerViewRect)
        viewHolder2?.itemView?.getGlobalVisibleRect(dataRect)

        // With neither row on screen the span keeps the size_150 dimension.
        if(viewHolder1 != null && viewHolder2 != null) {
            heightRatio = ((dataRect.bottom) - (recyclerViewRect.top))
        } else if(viewHolder1 != null && viewHolder2 == null) {
            heightRatio = ((ViewUtils.getScreenHeight()) - (recyclerViewRect.top))
        } else if(viewHolder1 == null && viewHolder2 != null) {
            heightRatio = (dataRect.bottom)
        }

        // The cart button is only visible in these error states
        cartButtonHeight = if(fragment.binding?.cartButtonView != null && (fragment.viewModel.errorCode == 300 || fragment.viewModel.errorCode == 200 || fragment.viewModel.errorCode == 600)) {
            fragment.binding?.cartButtonView?.height ?: cartButtonContainerHeight
        } else {
            cartButtonContainerHeight
        }
        // Example: a 2000px screen at ratio 0.8 gives 1600; a 400px span and 150px button give
        // 1050, while a 900px span gives 550, so the span, 900, is returned instead.
        return (Math.max(((ViewUtils.getScreenHeight() * fragment.bottomSheetRatio).toInt() - heightRatio - cartButtonHeight), heightRatio))
    }
}
