/*
 * Renders a horizontal rail of pills as a full-width HorizontalPillView for each holder. Binding
 * reports a rail impression once per data object, using the isTracked flag stored on that data.
 * Partial rebinds read payloads that insert an item into the inner pill adapter, replace one
 * pill's data, or smooth-scroll the inner rail to a position.
 */
package com.library.zomato.ordering.searchv14.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.doOnWindowInsetsSet

class HorizontalPillRenderer(
    val pillInteraction: PillView.PillListener? = null,
    val railInteraction: AdapterChange.ImpressionListener? = null,
) : ViewWidthRenderer<HorizontalPillRvData>(HorizontalPillRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<HorizontalPillRvData> {
        val view = HorizontalPillView(parent.context, null, 0, pillInteraction)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseDataViewHolder(view, view)
    }

    override fun bindView(data: HorizontalPillRvData, holder: BaseDataViewHolder<HorizontalPillRvData>?) {
        super.bindView(data, holder)
        // The flag lives on the data object, so rebinding it after scrolling does not report
        // again. It is set even when railInteraction is null, so each object gets at most one
        // callback attempt.
        if (data.isTracked.not()) {
            railInteraction?.onHorizontalRailImpression(data, null)
            data.isTracked = true
        }
    }

    override fun rebindView(
        data: HorizontalPillRvData,
        holder: BaseDataViewHolder<HorizontalPillRvData>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        // Each payload is handled on its own, and payload types not listed here are ignored.
        payloads.forEach { payload ->
            when (payload) {
                is PillPayload.RvDataPayload -> {
                    (holder?.itemView as? HorizontalPillView)?.apply {
                        previousHashCode = 0
                        adapter?.addItem(payload.position, payload.data)
                    }
                }
                is PillPayload.PillDataPayload -> {
                    (holder?.itemView as? HorizontalPillView)?.apply {
                        // A pillData that is not PillRenderer.PillData skips only this payload.
                        adapter?.setItem(
                            payload.position,
                            payload.pillData as? PillRenderer.PillData
                                ?: return@apply
                        )
                    }
                }
                is AdapterChange.Payload.ScrollToPosition -> {
                    val dataSize = data.horizontalListItems.size
                    // The position must fall in 0 until size. For example, with 4 items, 4 and -1
                    // are ignored, and an empty list ignores every scroll request.
                    if (dataSize != 0) {
                        val pos = payload.position
                        val validLimits = pos in 0 until dataSize
                        if (validLimits) {
                            val view = (holder?.itemView as? HorizontalPillView)
                                ?: return@forEach
                            // The scroll is deferred through doOnWindowInsetsSet and runs only
                            // after that callback fires.
                            view.pillRv?.doOnWindowInsetsSet {
                                view.pillRv?.smoothScrollToPosition(pos)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both payload positions index into the inner pill rail's adapter, not the outer list.
     */
    sealed class PillPayload {
        class RvDataPayload(val position: Int, val data: UniversalRvData) : PillPayload()
        class PillDataPayload(val position: Int, val pillData: Any? = null) : PillPayload()
    }
}
