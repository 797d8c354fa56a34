package com.application.zomato.zomatoPayV2.cartPage.domain

import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2CartPageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Both methods return mutable lists whose entries may be null.
 */
interface CartItemsMapper {
    fun mapCartPageItems(data: ZomatoPayV2CartPageData): ArrayList<UniversalRvData?>

    fun filterCartItems(data: List<UniversalRvData?>, itemsToFilter: Set<UniversalRvData?>): ArrayList<UniversalRvData?>
}
