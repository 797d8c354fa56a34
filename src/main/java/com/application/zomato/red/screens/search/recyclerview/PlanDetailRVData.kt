package com.application.zomato.red.screens.search.recyclerview

import com.zomato.android.zcommons.recyclerview.RecyclerItem

// the last argument is the image the binding shows
class PlanDetailRVData(
        val title: String?,
        val subtitle: String?,
        val description: String?,
        val price: String?,
        val duration: String?,
        val deeplink: String?,
        val imageUrl: String?
) : RecyclerItem {
    /**
     * Type code 101. Price and duration are kept as the given strings.
     */
    override fun getType(): Int = 101
}
