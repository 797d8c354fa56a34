/*
 * Reacts to page changes in a SuperHitCarouselVH's ViewPager. It restarts or cancels auto-scroll
 * according to the carousel's flag. It reattaches the pager indicator at page 0 when a reset is
 * pending. It reports each item as viewed only once, using the item's isTracked flag.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.getItemAt

class SuperHitPageChangeListener(private val carouselVH: SuperHitCarouselVH) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        if (carouselVH.carouselData?.autoScrollEnabled == true) {
            carouselVH.startAutoScroll(shouldScroll = true)
        } else {
            carouselVH.cancelAutoScroll()
        }

        // pendingReset is cleared only after the indicator is attached. If viewPager is null, the
        // reset is tried again on the next page change.
        if (carouselVH.pendingReset) {
            val viewPager = carouselVH.viewPager
            if (viewPager != null) {
                carouselVH.pagerIndicator?.attachToViewPager(0, viewPager)
                carouselVH.pendingReset = false
            }
        }

        // True only when the item at position exists and isTracked is false. A null list or an
        // out-of-range index gives false.
        val validPage =
            carouselVH.carouselData?.items?.run { getItemAt(position, this)?.isTracked == false }
                ?: kotlin.run { false }

        if (validPage) {
            // The item is marked tracked before it is reported, so selecting the same page again
            // does not report it twice. A null source is sent as an empty string.
            carouselVH.carouselData?.items?.let { getItemAt(position, it) }?.isTracked = true

            carouselVH.interaction.onSuperHitCarouselItemViewed(
                carouselVH.carouselData?.items?.let { getItemAt(position, it) } ?: return,
                carouselVH.carouselData?.items?.run {
                    getItemAt(position, this)?.source
                }.orEmpty()
            )
        }
    }
}
