/*
 * Builds and refreshes counter snippet rows. createViewHolder makes a CounterSnippetActions view
 * wired to the optional interaction. rebindView applies partial updates that arrive as a
 * DataChangePayload, without a full rebind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetActions
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1

class CounterSnippetViewRenderer(val interaction: CounterSnippetActions.CounterSnippetInteraction? = null) : ViewWidthRenderer<CounterSnippetDataType1>(CounterSnippetDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<CounterSnippetDataType1> {
        val view = CounterSnippetActions(parent.context)
        view.setInteraction(interaction = interaction)
        return BaseDataViewHolder(view, view)
    }


    /**
     * Payload types that a caller can pass with a change notification to drive the partial update
     * in rebindView.
     */
    sealed class Payload {
        class DataChangePayload(val data: CounterSnippetDataType1) : Payload()
    }

    /**
     * The base rebind runs first. After it, only the payload at index 0 is checked. When that
     * payload is a DataChangePayload, its data (not item) is stored with setMData and then shown
     * with updateData. Any other payload, or an itemView of another type, leaves the view as the
     * base rebind left it.
     */
    override fun rebindView(item: CounterSnippetDataType1, holder: BaseDataViewHolder<CounterSnippetDataType1>?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        (getItemAt(0, payloads) as? Payload.DataChangePayload)?.run {
            (holder?.itemView as? CounterSnippetActions)?.setMData(data)
            (holder?.itemView as? CounterSnippetActions)?.updateData(data)
        }
    }
}
