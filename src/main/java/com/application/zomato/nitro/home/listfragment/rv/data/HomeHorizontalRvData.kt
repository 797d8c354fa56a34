/*
 * Wraps a list of horizontal-row items and a span count as one RecyclerItem, whose id is derived
 * from hashCode and whose content is empty.
 */
package com.application.zomato.nitro.home.listfragment.rv.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData
import com.zomato.ui.android.mvvm.data.RvDataHolder

class HomeHorizontalRvData<ITEM>(list: List<ITEM>, spanCount: Int) : RvDataHolder<ITEM>(list, spanCount), RecyclerItem where ITEM : HorizontalRvListItemData {
    override val id: String get() = hashCode().toString()

    override val content: String get() = ""
}
