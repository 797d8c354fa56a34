/*
 * Turns cart data into list rows. mapOrderItem converts one OrderItem into a CartOrderItemData,
 * and mapPageItems builds the whole page's mutable row list from page data. Both take the repo as
 * an input.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartRepoImpl
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface DineSuborderCartMapper {
    fun mapOrderItem(orderItem: OrderItem, repo: DineSuborderCartRepoImpl): CartOrderItemData
    fun mapPageItems(
        pageData: DineSuborderCartPageData,
        repo: DineSuborderCartRepoImpl
    ) : ArrayList<UniversalRvData>
}
