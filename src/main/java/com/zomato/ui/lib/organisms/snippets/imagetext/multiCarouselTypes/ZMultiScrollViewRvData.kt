/*
 * A sectionCount that isn't positive, such as the default -1, makes the renderer use WRAP_CONTENT
 * height instead of screen width divided by count.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZMultiScrollViewRvData(
    val data: List<ZMultiScrollViewRvDataItem>? = null,
    var shouldAutoScroll: Boolean? = true,
    var sectionCount: Int = -1
) : UniversalRvData
