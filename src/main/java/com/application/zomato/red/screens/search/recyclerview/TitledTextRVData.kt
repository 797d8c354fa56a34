package com.application.zomato.red.screens.search.recyclerview

import com.zomato.android.zcommons.recyclerview.RecyclerItem

class TitledTextRVData(
    val title: String?,
    val subtitle: String?,
    val description: String?,
    var expanded : Boolean = true,
    // Read by the red search item binding as fields: the icon URL, the right-hand text and whether
    // the left view shows.
    @JvmField val imageUrl: String? = null,
    @JvmField val rightText: String? = null,
    @JvmField val showLeftView: Boolean = true
) : RecyclerItem {
    /** The binding's body text is this item's description. */
    @JvmField val bodyText: String? = description

    /**
     * Type code 111. expanded is mutable and starts true.
     */
    override fun getType(): Int = 111
}
