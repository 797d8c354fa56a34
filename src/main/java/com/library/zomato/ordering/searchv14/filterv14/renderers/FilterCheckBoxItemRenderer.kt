/*
 * Renders check box filter rows by creating a FilterCheckBoxViewHolder around the shared listener
 * and binding each Data's FilterItem, which may be null, into it. On a partial rebind, every
 * payload that is itself a Data is bound again, so the newest payload decides what the row shows.
 */
package com.library.zomato.ordering.searchv14.filterv14.renderers

import android.view.ViewGroup
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.interfaces.FilterItemListener
import com.library.zomato.ordering.searchv14.filterv14.viewholders.FilterCheckBoxViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class FilterCheckBoxItemRenderer(val listener: FilterItemListener<FilterObject.FilterItem>) :
    ScalableViewRenderer<FilterCheckBoxItemRenderer.Data, FilterCheckBoxViewHolder>(Data::class.java) {

    override fun createViewHolder(parent: ViewGroup) = FilterCheckBoxViewHolder(parent, listener)
    override fun bindView(
        item: Data,
        holder: FilterCheckBoxViewHolder?
    ) {
        holder?.bind(item.paramData)
    }

    override fun rebindView(
        item: Data,
        holder: FilterCheckBoxViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads of any other type are skipped; when several are Data, each binds in turn and
        // the last one stays on screen.
        payloads.forEach {
            val data = it as? Data
            data?.run {
                holder?.bind(data.paramData)
            }
        }
    }

    data class Data(
        val paramData : FilterObject.FilterItem?
    ) : UniversalRvData
}
