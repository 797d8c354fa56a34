/*
 * Renders the menu filter and search row through MenuFilterViewHolder. A full bind calls
 * holder.bind and reports a filter impression once per data object. A partial rebind binds again
 * from each MenuFilterSearchData found among the payloads.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuFilterViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class MenuFilterSearchRenderer(val filterListener: MenuFilterViewHolder.FilterListener?) : ScalableViewRenderer<MenuFilterSearchData, MenuFilterViewHolder>(
    MenuFilterSearchData::class.java) {

    override fun createViewHolder(parent: ViewGroup): MenuFilterViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_menu_filter_search, parent, false)
        return MenuFilterViewHolder(v, filterListener)
    }

    override fun bindView(data: MenuFilterSearchData, holder: MenuFilterViewHolder?) {
        super.bindView(data, holder)
        holder?.bind(data)
        // isTracked is kept on the data, so scrolling the row off and back on screen does not
        // report the impression again.
        if(!data.isTracked){
            filterListener?.onFilterImpression(data.availableFilters)
            data.isTracked = true
        }
    }

    override fun rebindView(
        data: MenuFilterSearchData,
        holder: MenuFilterViewHolder?,
        payloads: MutableList<Any>,
    ) {
        super.rebindView(data, holder, payloads)
        // Payloads of other types are ignored; several matching payloads are bound in order, so
        // the last one is shown.
        payloads.forEach {
            (it as? MenuFilterSearchData)?.apply {
                holder?.bind(this)
            }
        }

    }
}
