package com.library.zomato.ordering.dine.commons.snippets.suborderHeader

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/** Draws ZDineMenuSubOrderHeaderData rows, telling interaction when a header is tapped. */
class SubOrderHeaderRenderer(
    private val interaction: SubOrderHeaderView.Interaction? = null
) : ViewWidthRenderer<ZDineMenuSubOrderHeaderData>(ZDineMenuSubOrderHeaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZDineMenuSubOrderHeaderData> {
        return BaseDataViewHolder(SubOrderHeaderView(parent.context, interaction = interaction))
    }

    override fun bindView(item: ZDineMenuSubOrderHeaderData, holder: BaseDataViewHolder<ZDineMenuSubOrderHeaderData>?) {
        // The tap reports the row's current place in the list.
        holder?.let { item.position = it.adapterPosition }
        super.bindView(item, holder)
    }
}
