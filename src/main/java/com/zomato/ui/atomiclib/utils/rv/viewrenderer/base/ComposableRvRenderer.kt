/*
 * Renders ComposableRvData as a ComposableLayout built from the given child renderers. The layout
 * serves as both the item view and its DataSetter, so the setData call in ViewWidthRenderer goes
 * straight to it.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.recyclerview.ComposableLayout
import com.zomato.ui.atomiclib.utils.rv.data.ComposableRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ComposableRvRenderer(val renderers: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>) : ViewWidthRenderer<ComposableRvData>(ComposableRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ComposableRvData> {
        val layout = ComposableLayout(parent.context, viewRenderers = renderers)
        BaseDataViewHolder<ComposableRvData>(layout, layout).apply {
            // Each holder is marked non-recyclable, so RecyclerView does not reuse its layout for
            // other positions.
            setIsRecyclable(false)
            return this
        }
    }
}
