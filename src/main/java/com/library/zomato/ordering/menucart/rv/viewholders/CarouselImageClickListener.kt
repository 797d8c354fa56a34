/*
 * Handles a tap on a menu carousel image. When the image cannot expand and the item has a detail
 * page, the tap opens the item. Otherwise it reports an image click and then a carousel tap, both
 * at the carousel's current page.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View

class CarouselImageClickListener(
    private val viewHolder: MenuCarouselViewHolder,
    private val isCarouselTap: Boolean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        viewHolder.carousel?.let {
            if (!it.imageExpandable && viewHolder.carousel?.hasDetailPage == true) {
                viewHolder.interactionListener?.onMenuItemClicked(it, it.carouselCurrentPosition)
            } else {
                viewHolder.listener?.onMenuItemImageClicked(it, it.carouselCurrentPosition, isCarouselTap)
                viewHolder.listener?.onMenuCarouselItemTap(it, it.carouselCurrentPosition, isCarouselTap)
            }
        }
    }
}
