/*
 * Overlay tap listener that asks the holder's LoadMoreListener to load more, passing along the
 * payload it was created with.
 */
package com.library.zomato.ordering.home

import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

class HomeOverlayClickListener(
    val owner: HomeLoadMoreViewHolder,
    val payload: Any?
) : BaseNitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(t: NitroOverlayData) {
        owner.provider.onLoadMoreRequested(payload)
    }
}
