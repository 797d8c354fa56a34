/*
 * Renders ItemSelectionV2View rows, passing the optional selection listener into each created
 * view. It handles ItemCountUpdateEvent payloads so the stepper count can change without a full
 * rebind.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.chatsdk.chatuikit.snippets.ItemSelectionV2View
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ItemSelectionV2Renderer(
    val interaction: ItemSelectionV2View.ItemSelectionListener? = null
) : ViewWidthRenderer<ItemSelectionV2Data>(ItemSelectionV2Data::class.java) {
    sealed class ItemSelectionV2Event {
        class ItemCountUpdateEvent(val count: Int) : ItemSelectionV2Event()
    }
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ItemSelectionV2Data> {
        val view = ItemSelectionV2View(parent.context, listener = interaction)
        return BaseDataViewHolder(view, view)
    }

    override fun rebindView(
        item: ItemSelectionV2Data,
        holder: BaseDataViewHolder<ItemSelectionV2Data>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            when (it) {
                is ItemSelectionV2Event.ItemCountUpdateEvent -> { (holder?.itemView as? ItemSelectionV2View)?.stepper?.count = it.count }
            }
        }
    }
}
