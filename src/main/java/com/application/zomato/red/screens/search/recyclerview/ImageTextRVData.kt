package com.application.zomato.red.screens.search.recyclerview

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15

// showEditBtn and dividerAtStart are accepted but not kept
class ImageTextRVData(
    val title: String?,
    val subtitle: String?,
    val topText: String?,
    val bottomText: String?,
    val leftText: String?,
    val rightText: String?,
    val badgeText: String?,
    showEditBtn: String?,
    val deeplink: String?,
    val imageData: ImageTextSnippetDataType15?,
    val showDivider : Boolean = false,
    dividerAtStart : Boolean = true,
    // Read by the gold profile header binding as fields: the image URL and the colour names of
    // the bottom and left texts.
    @JvmField val imageUrl: String? = null,
    @JvmField val bottomTextColor: String? = null,
    @JvmField val leftTextColor: String? = null
) : RecyclerItem {
    /**
     * Type code 110. All the text fields and imageData may be null, and showDivider is off unless
     * a caller passes true.
     */
    override fun getType(): Int = 110
}
