package com.application.zomato.nitro.home.listfragment.rv.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.restaurantkit.newRestaurant.models.kt.HorizontalRvData
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData

class HomeHorizontalRvData<ITEM>(list: List<ITEM>, spanCount: Int) : HorizontalRvData<ITEM>(list, spanCount), RecyclerItem where ITEM : HorizontalRvListItemData {
    /**
     * The id is the hashCode as text, and the content is always empty.
     */
    override fun getId() = hashCode().toString()

    override fun getContent() = ""
}
