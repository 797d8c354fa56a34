/*
 * Supplies RecyclerView holders for ActiveOrder items. Each holder wraps a new
 * CrystalOrderItemView built from the parent's context and given the renderer's interaction, and
 * that single view is passed as both arguments of BaseDataViewHolder. ActiveOrderInteraction
 * declares one callback that takes a nullable ActiveOrder.
 */
package com.zomato.crystal.view.snippets.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.crystal.data.ActiveOrder
import com.zomato.crystal.view.snippets.viewholder.CrystalOrderItemView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ActiveOrderRenderer(val interaction: ActiveOrderInteraction) :
    ViewWidthRenderer<ActiveOrder>(ActiveOrder::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ActiveOrder> {
        val view = CrystalOrderItemView(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }

    interface ActiveOrderInteraction {
        fun onActiveOrderClicked(activeOrder: ActiveOrder?)
    }
}
