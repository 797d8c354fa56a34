/*
 * Supplies RecyclerView holders for ZDineUserItem rows, each wrapping a new ZDineUserItemView
 * built without an interaction, so taps do nothing until one is assigned to the view.
 */
package com.library.zomato.ordering.dine.commons.snippets.userItemView

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZDineUserItemRenderer : ViewWidthRenderer<ZDineUserItem>(ZDineUserItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZDineUserItem> {
        val context = parent.context
        val view = ZDineUserItemView(context)
        return BaseDataViewHolder(view)
    }
}
