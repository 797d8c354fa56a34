package com.application.zomato.red.screens.search.recyclerview

import com.zomato.android.zcommons.recyclerview.RecyclerItem

// extra is accepted but not kept
class PlanTextRVData(
        val title: String?,
        val subtitle: String?,
        val description: String?,
        val footer: String?,
        extra: String?
) : RecyclerItem {
    /**
     * Type code 100. All four kept texts may be null.
     */
    override fun getType(): Int = 100
}
