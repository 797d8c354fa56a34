/*
 * Pauses auto scroll on the given carousel view holder and ignores the position and view
 * arguments; the dismissed listener undoes this.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCarouselViewHolder

object MenuCustomSheetOpenedListener : (Int, MenuCarouselViewHolder, View) -> Unit {
    override fun invoke(position: Int, vh: MenuCarouselViewHolder, view: View) {
        vh.setAutoScrollPaused(true)
    }
}
