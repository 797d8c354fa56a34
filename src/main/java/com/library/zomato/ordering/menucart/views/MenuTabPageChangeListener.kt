/*
 * On each newly selected page, passes that tab's id to the menu view model's onFavoriteToggled;
 * scroll callbacks are ignored.
 */
package com.library.zomato.ordering.menucart.views

import androidx.viewpager.widget.ViewPager
import com.library.zomato.ordering.data.ZMenuTab

class MenuTabPageChangeListener(val fragment: MenuFragment, val tabs: ArrayList<ZMenuTab>) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // Skips -1 and any position past the end of tabs.
        if (position != -1 && position < tabs.size) {
            fragment.menuViewModel?.onFavoriteToggled(tabs[position].id)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
