/*
 * Supplies a fixed list that pairs integer keys with cached view binders for three menu item view
 * holder variants. Each call builds a new three-element list in key order 2, 3, 4.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.cache.MenuItemNoImageCache
import com.library.zomato.ordering.menucart.cache.MenuItemWithImageCache
import com.library.zomato.ordering.menucart.cache.MenuItemWithImageLeftCache
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.zomato.ui.lib.utils.CachedViewBinder

object CachedViewsSupplier : () -> List<Pair<Int, CachedViewBinder<out MenuItemViewHolder>>> {
    override fun invoke(): List<Pair<Int, CachedViewBinder<out MenuItemViewHolder>>> {
        return listOf(
            Pair(2, MenuItemNoImageCache),
            Pair(3, MenuItemWithImageCache),
            Pair(4, MenuItemWithImageLeftCache),
        )
    }
}
