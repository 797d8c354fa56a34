/*
 * Renders an expandable menu header and applies partial updates to it without a full rebind. A
 * full bind passes the data to the holder. A rebind walks every payload and reacts by type: it
 * refreshes the holder from data, binds a fresh header object partially, or copies a new item
 * count into data before redrawing the title. Payloads of any other type are ignored.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.viewholders.ExpandableHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuExpandableHeaderViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class MenuExpandableHeaderRenderer(val communicator: MenuExpandableHeaderViewHolder.HeaderCommunicator) : ScalableViewRenderer<MenuExpandableHeaderData, MenuExpandableHeaderViewHolder>
(MenuExpandableHeaderData::class.java) {

    override fun bindView(
        data: MenuExpandableHeaderData,
        holder: MenuExpandableHeaderViewHolder?
    ) {
        super.bindView(data, holder)
        holder?.bind(data)
    }


    override fun createViewHolder(parent: ViewGroup): MenuExpandableHeaderViewHolder {
        return MenuExpandableHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_menu_expandable_header, parent, false),
            communicator
        )
    }

    override fun rebindView(
        data: MenuExpandableHeaderData,
        holder: MenuExpandableHeaderViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is MenuItemPayload -> {
                    holder?.let {
                        ExpandableHeaderViewHolder.setData(it, data)
                    }
                }

                is MenuExpandableHeaderData -> {
                    with(payload) {
                        // The payload's itemCount is recomputed from the size of its countMap
                        // before binding, so the holder sees a count matching the map; for
                        // example, three entries give 3.
                        itemCount = countMap.size

                    }

                    // Binds the payload object, not data, so data keeps its earlier values.
                    holder?.bindPartial(payload)
                }

                is MenuHeaderPayload -> {
                    with(data) {
                        // The count has to be stored on data first, because the title is built
                        // from data two lines later.
                        itemCount = payload.itemCount
                    }
                    holder?.let {
                        it.data = data
                        it.getTitleView()?.text = ExpandableHeaderViewHolder.buildHeaderTitle(data)
                    }
                    holder?.let {
                        ExpandableHeaderViewHolder.setData(it, data)
                    }
                }
            }
        }
    }

}
