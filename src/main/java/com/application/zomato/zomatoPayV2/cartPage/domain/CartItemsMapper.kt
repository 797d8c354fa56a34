package com.application.zomato.zomatoPayV2.cartPage.domain

import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2CartPageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Both methods return mutable lists; filterCartItems pairs each changed item with its index.
 */
interface CartItemsMapper {
    fun mapCartPageItems(data: ZomatoPayV2CartPageData): ArrayList<UniversalRvData>

    fun filterCartItems(items: List<UniversalRvData?>?, idsList: Set<String?>): ArrayList<Pair<Int, UniversalRvData>>
}
