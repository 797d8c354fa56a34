/*
 * Unpauses auto scroll on the given carousel view holder and ignores the position and view
 * arguments; the opened listener does the reverse.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCarouselViewHolder

object MenuCustomSheetDismissedListener : (Int, MenuCarouselViewHolder, View) -> Unit {
    override fun invoke(position: Int, vh: MenuCarouselViewHolder, view: View) {
        vh.setAutoScrollPaused(false)
    }
}
