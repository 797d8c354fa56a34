package com.application.zomato.red.screens.search.recyclerview

import com.zomato.android.zcommons.recyclerview.RecyclerItem

class TitledTextRVData(
    val title: String?,
    val subtitle: String?,
    val description: String?,
    var expanded : Boolean = true
) : RecyclerItem {
    /**
     * Type code 111. expanded is mutable and starts true.
     */
    override fun getType(): Int = 111
}
