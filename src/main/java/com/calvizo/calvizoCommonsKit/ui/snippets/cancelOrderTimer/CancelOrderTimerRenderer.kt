/*
 * Builds recycler item holders for cancel-order timer snippets. Each holder wraps a new
 * CancelOrderTimerView that fills the parent's width, wraps its content height and shares the
 * interaction given to the renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CancelOrderTimerRenderer(val interaction: CancelOrderTimerInteraction) :
    ViewWidthRenderer<CancelOrderTimerData>(CancelOrderTimerData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<CancelOrderTimerData> {
        val view = CancelOrderTimerView(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The view is passed as both arguments because it is the item view and also the DataSetter
        // for CancelOrderTimerData.
        return BaseDataViewHolder(view, view)
    }
}
