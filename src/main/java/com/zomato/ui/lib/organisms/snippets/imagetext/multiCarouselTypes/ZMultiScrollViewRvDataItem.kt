/*
 * Holds one carousel item: a type string, which the carousel adapter checks, and an untyped
 * payload.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

data class ZMultiScrollViewRvDataItem(
    val type: String? = null,
    val itemData: Any? = null
)
