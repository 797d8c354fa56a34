package com.application.zomato.red.screens.search.recyclerview

import com.zomato.android.zcommons.recyclerview.RecyclerItem

class TextWithIconRVData(
    val title : String? ,
    var text : String? ,
    val deeplink : String? ,
    val iconSize : Int = 27
) : RecyclerItem {
    /**
     * Type code 1022. Only text can change, and iconSize is 27 unless given.
     */
    override fun getType(): Int = 1022
}
