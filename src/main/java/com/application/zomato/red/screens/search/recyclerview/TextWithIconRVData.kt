package com.application.zomato.red.screens.search.recyclerview

import com.zomato.android.zcommons.recyclerview.RecyclerItem

class TextWithIconRVData(
    val title : String? ,
    var text : String? ,
    val deeplink : String? ,
    val iconSize : Int = 27,
    // Read by the item text binding as fields: the icon code and the description text type.
    @JvmField val icon : String? = null,
    @JvmField val mDescTextZType : Int? = null
) : RecyclerItem {
    /**
     * Type code 1022. Only text can change, and iconSize is 27 unless given.
     */
    override fun getType(): Int = 1022
}
