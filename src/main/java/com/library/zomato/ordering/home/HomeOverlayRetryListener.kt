/*
 * Overlay tap listener that requests another load through the holder's LoadMoreListener, giving
 * back the payload of the failed attempt.
 */
package com.library.zomato.ordering.home

import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

class HomeOverlayRetryListener(
    val owner: HomeLoadMoreViewHolder,
    val payload: Any?
) : BaseNitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(t: NitroOverlayData) {
        owner.provider.onLoadMoreRequested(payload)
    }
}
