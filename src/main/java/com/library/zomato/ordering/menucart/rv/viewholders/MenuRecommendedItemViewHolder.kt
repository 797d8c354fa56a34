package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/**
 * Holds the callbacks shared by the recommended and interstitial dish rows: all the menu item and
 * carousel callbacks, plus taps on a recommended dish's image and on an interstitial row.
 */
class MenuRecommendedItemViewHolder {

    interface Listener : MenuItemImageViewHolder2.CarouselItemCallbacks {
        fun onDishClicked(item: MenuItemData)
        fun onItemTapped(item: MenuItemData)
    }
}
