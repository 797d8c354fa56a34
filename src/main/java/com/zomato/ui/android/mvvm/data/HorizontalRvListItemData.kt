/*
 * Base list-item data whose getType returns the current, mutable dataType, which an adapter can
 * use to pick a view type.
 */
package com.zomato.ui.android.mvvm.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

open class HorizontalRvListItemData(var dataType: Int) : RecyclerItem,
    Serializable, UniversalRvData {

    override fun getType(): Int = dataType

    /**
     * View type codes; they are not contiguous, so 3 and 11 to 13 match none of them.
     */
    companion object {
        const val SPONSORED_RES: Int = 1
        const val RESTAURANT: Int = 2
        const val COLLECTION: Int = 4
        const val BRAND: Int = 5
        const val BANK_OFFER: Int = 6
        const val STATUS_CARD_RESTAURANT: Int = 7
        const val RES_PAGE_EDITORIAL_VIDEO: Int = 8
        const val GOLDPLAN_RES: Int = 9
        const val CTL: Int = 10
        const val GOLD_PLAN_FAQ: Int = 14
    }
}
