/*
 * Starts a shimmer animation on each TipPillView child of a holder's row.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import com.library.zomato.ordering.utils.ViewGroupUtils
import com.zomato.ui.lib.molecules.TipPillView
import com.zomato.ui.lib.utils.ViewStyleUtils

internal class TipOptionShimmerAction(private val holder: TipOptionViewHolder) : () -> Unit {
    override fun invoke() {
        ViewGroupUtils.getChildren(holder.layout).forEach { view ->
            val pillView = (view as? TipPillView)
            pillView?.let {
                ViewStyleUtils.shimmerFor(it).start()
            }
        }
    }
}
