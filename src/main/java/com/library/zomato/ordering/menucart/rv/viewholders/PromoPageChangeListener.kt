/*
 * Reacts to promo carousel page changes. It stores the raw page index and cancels auto-scroll when
 * it is disabled. It tracks the first view of each promo, updates the count text and dot
 * indicator, and refreshes the left container for the selected promo.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import androidx.viewpager.widget.ViewPager
import com.zomato.commons.helpers.CommonExtensions

class PromoPageChangeListener(
    val carousel: PromoCarouselViewHolder
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {}

    override fun onPageSelected(index: Int) {
        // Page indices can exceed the item count, so they are wrapped; index 7 with 3 items maps
        // to item 1.
        val indexRel = index % carousel.pagerAdapter.items.size

        carousel.currentPosition = index

        if (carousel.autoScrollTimer != null && carousel.carouselData?.autoScrollEnabled == false) {
            carousel.cancelAutoScroll()
        }

        // Only promos whose isTracked flag is false are tracked.
        val needsTracking = carousel.carouselData?.items
            ?.let { CommonExtensions.getOrNull(indexRel, it) }
            ?.let { !it.isTracked } ?: false

        if (needsTracking) {
            carousel.trackPromoViewed(indexRel)
        }

        // update indicator
        val currentTextNumber = indexRel + 1
        val totalTextNumber = carousel.carouselData?.items?.size ?: 1
        carousel.indicatorTotalCount?.text = "$currentTextNumber/$totalTextNumber"
        // The dot indicator has three states: 1 for the first item, 3 for the last, 2 otherwise.
        // With 4 items, item 2 gives 2. A single-item carousel matches the first branch and gives
        // 1.
        when (currentTextNumber) {
            1 -> carousel.dotIndicator?.updateForPosition(1)
            totalTextNumber -> carousel.dotIndicator?.updateForPosition(3)
            else -> carousel.dotIndicator?.updateForPosition(2)
        }

        // update left container
        carousel.carouselData?.items?.let { CommonExtensions.getOrNull(indexRel, it) }?.promo.let {
            carousel.setupLeftContainerData(it)
        }
    }
}
