package com.application.zomato.feedingindia.cartPage.domain

import com.application.zomato.feedingindia.cartPage.data.model.FeedingIndiaCartPageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Turns one cart page response into the rows the cart list shows.
 */
interface CartCurator {
    fun buildCartItems(data: FeedingIndiaCartPageData): ArrayList<UniversalRvData>
}
