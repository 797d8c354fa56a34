/*
 * Runnable that applies size changes once a view has been measured, branching on kind. Kind 0
 * treats the target as a HorizontalListOverlayViewHolder and sets the type-6 container's width
 * from its measured height. Any other kind treats the target as a View inside a bottom sheet and
 * sets the sheet's peek height from the screen height.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.core.view.updateLayoutParams
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import payments.zomato.ui.android.utils.KeyboardUtils

class PostLayoutRunnable(val target: Any?, val ratio: Float, val kind: Int) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                // The cast throws if the target is not that holder.
                val viewHolder = target as HorizontalListOverlayViewHolder
                // Width equals measured height times ratio; for example, 200px tall with a ratio
                // of 0.5 gives 100px.
                val half = ( viewHolder.type6Container.measuredHeight * ratio ).toInt()
                viewHolder.type6Container.updateLayoutParams {
                    width = half
                }

                val offset = viewHolder.recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) + half
                // Item 0 is re-notified only when the offset changes, so an unchanged offset
                // causes no rebind.
                if(viewHolder.overlayData?.marginStart != offset) {
                    viewHolder.overlayData?.marginStart = offset
                    viewHolder.headerSpacingHelper?.leadingSpacing = offset
                    viewHolder.adapter.notifyItemChanged(0)
                }
            } else -> {
                val view = target as View
                // For example, a 2000px screen with a ratio of 0.4 gives an 800px peek height.
                val peekHeight = (view.resources.displayMetrics.heightPixels * ratio).toInt()
                // BottomSheetBehavior.from throws unless the parent's layout params carry a
                // BottomSheetBehavior.
                val behavior = BottomSheetBehavior.from(view.parent as View)
                behavior.setPeekHeight(peekHeight)
                KeyboardUtils.setHeight(peekHeight, view)
            }
        }
    }
}
