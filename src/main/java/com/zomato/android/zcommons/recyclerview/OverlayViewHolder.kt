/*
 * Shows a BaseNitroOverlay as the load-more footer row and moves it between a reset state, an
 * error state with a click listener, and a loading state. The overlay is built in the superclass
 * constructor call and then read back from itemView in init, so the field and itemView are the
 * same view. Each state change writes straight to that overlay.
 */
package com.zomato.android.zcommons.recyclerview

import android.content.Context
import android.view.ViewGroup
import com.application.zomato.genericHeaderFragmentComponents.OverlayActionListener
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder

class OverlayViewHolder constructor(context: Context,
                                    val provider: UniversalAdapter.LoadMoreListener) : LoadMoreViewHolder(BaseNitroOverlay<NitroOverlayData>(context, 3)) {
    private val overlay: BaseNitroOverlay<NitroOverlayData>

    init {
        // The cast always holds, because the superclass received a BaseNitroOverlay of this type.
        overlay = itemView as BaseNitroOverlay<NitroOverlayData>
        overlay.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun reset() {
        val data = NitroOverlayData()
        // Size type 3 matches the value passed to the overlay's constructor.
        data.sizeType = 3
        data.progressBarType = DEFAULT_TYPE
        overlay.item = data
    }

    override fun showError(data: Any?, message: String?) {
        overlay.overlayType = 1
        // Each error call attaches a new OverlayActionListener that wraps this holder.
        overlay.overlayClickInterface = OverlayActionListener(this, 2)
    }

    override fun showLoading(data: Any?) {
        overlay.overlayType = 2
    }

    companion object {

        private val DEFAULT_TYPE = 0
    }
}
