/*
 * Binds the gold card with the received data, and a null value is passed on to bindGoldCard as
 * well.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData

class GoldCardObserver(private val fragment: BaseCartFragment) : (GoldCardRVData?) -> Unit {
    override fun invoke(data: GoldCardRVData?) {
        fragment.bindGoldCard(data)
    }
}
