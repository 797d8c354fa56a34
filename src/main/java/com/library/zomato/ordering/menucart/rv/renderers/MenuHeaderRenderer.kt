/*
 * Creates a MenuHeaderView in code with communicator as its header action listener. The view is
 * wrapped in a BaseDataViewHolder, where it acts as both item view and data binder. No bind
 * override is added here.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.MenuHeaderView
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MenuHeaderRenderer(
    val communicator: MenuHeaderView.HeaderActionListener
) : ViewWidthRenderer<MenuHeaderData>(MenuHeaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<MenuHeaderData> {
        val view = MenuHeaderView(parent.context, listener = communicator)
        return BaseDataViewHolder(view, view)
    }
}
