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

    /*
     * Read by the search item binding: the title, the body (the description), and the icon url and
     * the title and body colour names, which no constructor argument carries and stay null until
     * set (read from the names).
     */
    @JvmField
    val titleText: String? = title

    @JvmField
    val bodyText: String? = description

    @JvmField
    var iconUrl: String? = null

    @JvmField
    var bodyColor: String? = null

    @JvmField
    var titleColor: String? = null
}
