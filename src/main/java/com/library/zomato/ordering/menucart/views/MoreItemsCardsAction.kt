/*
 * Replaces a block of rows in the fragment's adapter. It removes data.removeCount rows at
 * data.position, then inserts data.items at that same position if they are present. The removal
 * must come first, or the indices would not line up.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.MoreItemsCardsData

class MoreItemsCardsAction(private val fragment: MenuTabFragment) : (MoreItemsCardsData) -> Unit {
    override fun invoke(data: MoreItemsCardsData) {
        val adapter = fragment.universalAdapter
        adapter?.removeRange(data.position, data.removeCount)
        if(data.items != null) {
           adapter?.insertItems(data.position, data.items!!)
        }
    }
}
