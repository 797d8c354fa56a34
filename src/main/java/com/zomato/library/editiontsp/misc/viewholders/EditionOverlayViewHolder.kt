package com.zomato.library.editiontsp.misc.viewholders

import android.content.Context
import android.view.ViewGroup
import com.application.zomato.brandreferral.view.BrandReferralOverlayListener
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder

/**
 * Load-more row of the edition lists: a small overlay that shows loading, or an error whose tap
 * goes to [provider] through BrandReferralOverlayListener (kind 1).
 */
class EditionOverlayViewHolder constructor(context: Context,
                                           val provider: Provider) : LoadMoreViewHolder(BaseNitroOverlay<NitroOverlayData>(context, 3)) {

    /**
     * Told when the error overlay is tapped; payload is null for that tap.
     */
    interface Provider {
        fun onOverlayClicked(payload: Any?)
    }

    private val overlay: BaseNitroOverlay<NitroOverlayData>

    init {
        @Suppress("UNCHECKED_CAST")
        overlay = itemView as BaseNitroOverlay<NitroOverlayData>
        overlay.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun reset() {
        val data = NitroOverlayData()
        data.sizeType = 3
        data.progressBarType = DEFAULT_TYPE
        overlay.item = data
    }

    override fun showError(data: Any?, message: String?) {
        overlay.overlayType = 1
        overlay.overlayClickInterface = BrandReferralOverlayListener(this, 1)
    }

    override fun showLoading(data: Any?) {
        overlay.overlayType = 2
    }

    companion object {

        private val DEFAULT_TYPE = 0
    }
}
