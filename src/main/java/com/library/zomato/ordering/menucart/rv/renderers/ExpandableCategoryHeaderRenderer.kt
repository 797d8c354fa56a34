/*
 * Renders an expandable category header and applies partial updates according to payload type. A
 * full bind passes the data to the holder. A rebind walks the payload list in order, and each type
 * refreshes a different part: an item payload reapplies the header data, a header-data payload
 * rebinds part of the view from its own count map, and a header payload updates the item count and
 * title. Payloads of any other type are ignored.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.viewholders.CategoryHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ExpandableHeaderViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class ExpandableCategoryHeaderRenderer(
    val communicator: CategoryHeaderViewHolder.CategoryHeaderListener
) : ScalableViewRenderer<MenuExpandableCategoryHeaderData, CategoryHeaderViewHolder>(
    MenuExpandableCategoryHeaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CategoryHeaderViewHolder {
        return CategoryHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_menu_expandable_header, parent, false),
            communicator
        )
    }

    override fun bindView(data: MenuExpandableCategoryHeaderData, holder: CategoryHeaderViewHolder?) {
        super.bindView(data, holder)
        holder?.bind(data)
    }

    override fun rebindView(
        data: MenuExpandableCategoryHeaderData,
        holder: CategoryHeaderViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is MenuItemPayload -> holder?.let { ExpandableHeaderViewHolder.setData(it, data) }
                is MenuExpandableCategoryHeaderData -> {
                    // The count is recomputed from countMap before bindPartial, and it is the
                    // payload object, not the bound data, that reaches the holder.
                    payload.itemCount = payload.countMap.size
                    holder?.bindPartial(payload)
                }
                is MenuHeaderPayload -> {
                    // The count is written to data before the title is rebuilt, so
                    // buildHeaderTitle receives data already carrying the new count, and
                    // holder.data is replaced with that same object.
                    data.itemCount = payload.itemCount
                    holder?.apply {
                        this.data = data
                        getTitleView()?.text = ExpandableHeaderViewHolder.buildHeaderTitle(data)
                    }
                    holder?.let { ExpandableHeaderViewHolder.setData(it, data) }
                }
            }
        }
    }

}
