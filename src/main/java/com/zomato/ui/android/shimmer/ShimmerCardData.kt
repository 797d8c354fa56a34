/*
 * Recycler row data for a shimmer placeholder card. The default NitroOverlayData is built afresh
 * for each instance, so cards that use the default never share one mutable overlay object.
 */
package com.zomato.ui.android.shimmer

import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ShimmerCardData(
    // Defaults to an overlay that shows R.layout.shimmer_item
    val data: NitroOverlayData = NitroOverlayData().apply {
        overlayType = 3
        sizeType = 3
        shimmerLayoutID = R.layout.shimmer_item
    }
) : UniversalRvData
