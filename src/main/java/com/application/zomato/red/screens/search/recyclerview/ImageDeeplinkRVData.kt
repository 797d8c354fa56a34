/*
 * Open list row holding an image plus deeplink and tracking strings that default to empty; its
 * view type is 108.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.zomato.android.zcommons.recyclerview.RecyclerItem

open class ImageDeeplinkRVData(
        val image: String?,
        val deeplink: String? = "",
        val trackingData: String? = ""
) : RecyclerItem {
    override fun getType(): Int = 108
}
