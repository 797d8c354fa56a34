/*
 * Wraps a nullable GoldCardData as a recycler row with a fixed view type.
 */
package com.application.zomato.red.nitro.unlockflow.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.zdatakit.restaurantModals.GoldCardData

class GoldCardRvData(
    val cardData: GoldCardData?
) : RecyclerItem {
    override fun getType(): Int {
        return 1009
    }
}
