/*
 * Declares the one conversion from a gift card cart API response to the recycler view rows a
 * screen shows.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardCartApiData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface GiftCardCartMapper {
    fun toRvDataList(result: GiftCardCartApiData): ArrayList<UniversalRvData>
}
