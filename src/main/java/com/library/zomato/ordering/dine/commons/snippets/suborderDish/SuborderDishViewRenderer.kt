/*
 * Creates SuborderDishView rows in a RecyclerView for items of type ZDineMenuSuborderDishData, the
 * class passed to ViewWidthRenderer. Every holder's view gets the same interaction, so all rows
 * send button taps to one callback.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderDish

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class SuborderDishViewRenderer(
    private val interaction: SuborderDishView.SuborderDishInteraction? = null
) : ViewWidthRenderer<ZDineMenuSuborderDishData>(ZDineMenuSuborderDishData::class.java) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseDataViewHolder<ZDineMenuSuborderDishData> {
        val itemView = SuborderDishView(viewGroup.context, interaction = interaction)
        // Each row fills the parent's width, and its height wraps its content, so rows with more
        // info items are taller.
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseDataViewHolder<ZDineMenuSuborderDishData>(itemView)
    }
}
