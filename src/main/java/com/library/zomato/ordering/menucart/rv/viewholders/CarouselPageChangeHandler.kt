/*
 * Forwards each ViewPager page selection to the holder's CarouselPageListener with the selected
 * index; scroll-state and scroll-offset callbacks are ignored.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import androidx.viewpager.widget.ViewPager

class CarouselPageChangeHandler(val viewHolder: CarouselViewHolder) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        // no-op
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // no-op
    }

    override fun onPageSelected(position: Int) {
        viewHolder.listener.onPageChanged(position)
    }
}
