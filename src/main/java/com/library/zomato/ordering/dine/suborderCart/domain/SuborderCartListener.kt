/*
 * Single-method callback that receives each batch of row changes to apply to the cart list.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.dine.commons.DineRvChange

fun interface SuborderCartListener {
    fun onItemsUpdated(changes: List<DineRvChange>)
}
