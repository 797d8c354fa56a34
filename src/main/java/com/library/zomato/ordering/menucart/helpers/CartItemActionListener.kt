/*
 * Adds no members of its own; it only inherits MenuItemImageViewHolder2.CarouselItemCallbacks.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemImageViewHolder2

interface CartItemActionListener: MenuItemImageViewHolder2.CarouselItemCallbacks {
}
