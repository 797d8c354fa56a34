/*
 * Renders a row that holds several pills by creating a PillViewContainer and giving it this
 * renderer's listener.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.searchv14.data.PillViewContainerData
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.library.zomato.ordering.searchv14.viewholders.PillViewContainer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class PillViewContainerRenderer(var interaction: PillView.PillListener) :
    ViewWidthRenderer<PillViewContainerData>(PillViewContainerData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<PillViewContainerData> {
        val pillViewContainer = PillViewContainer(parent.context).apply {
            // The qualified this stops the name from resolving against the container inside apply.
            // The listener is handed over once, here, so reassigning interaction later leaves
            // holders that already exist unchanged.
            setPillInteraction(this@PillViewContainerRenderer.interaction)
        }
        return BaseDataViewHolder(pillViewContainer, pillViewContainer)
    }
}
