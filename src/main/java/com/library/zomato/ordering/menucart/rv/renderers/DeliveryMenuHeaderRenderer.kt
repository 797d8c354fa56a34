/*
 * Binds a header row that has three fixed slots, item1 to item3 in the delivery_menu_header
 * layout, to the first three entries of DeliveryMenuHeaderData's item list. Each slot is filled by
 * the holder's bindHeader with the entry at the matching index. The listener given to the
 * constructor goes to every holder created.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.DeliveryMenuHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.DeliveryMenuHeaderViewHolder
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class DeliveryMenuHeaderRenderer(
    private val deliveryMenuHeaderInteraction: DeliveryMenuHeaderViewHolder.MenuHeaderListener
) : ScalableViewRenderer<DeliveryMenuHeaderData, DeliveryMenuHeaderViewHolder>(DeliveryMenuHeaderData::class.java) {

    override fun bindView(item: DeliveryMenuHeaderData, holder: DeliveryMenuHeaderViewHolder?) {
        super.bindView(item, holder)
        // Indices 0, 1 and 2 are fetched one at a time, so with five entries only the first three
        // are shown; entries past index 2 are never bound here.
        holder?.run {
            bindHeader(
                getItemAt(0, item.deliveryMenuHeaderItems),
                itemView.findViewById(R.id.item1)
            )
            bindHeader(
                getItemAt(1, item.deliveryMenuHeaderItems),
                itemView.findViewById(R.id.item2)
            )
            bindHeader(
                getItemAt(2, item.deliveryMenuHeaderItems),
                itemView.findViewById(R.id.item3)
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): DeliveryMenuHeaderViewHolder {
        return DeliveryMenuHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.delivery_menu_header, parent, false),
            deliveryMenuHeaderInteraction
        )
    }
}
