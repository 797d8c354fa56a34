/*
 * Supplies ChooseOneSnippetType1 snippet views to a RecyclerView. Each view is created in code
 * with full-width, wrap-content margin layout params and connected to chooseOneListener. It is
 * wrapped in a BaseDataViewHolder that uses the view both as item view and as data binder, and
 * binding is left to the base renderer.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseOneSnippetType1VH
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseSnippetListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseOneSnippetType1Data

/**
 * chooseOneListener is read only when a holder is created, so reassigning it affects only holders
 * created later.
 */
class ChooseOneSnippetType1Renderer(var chooseOneListener: ChooseSnippetListener) :
    ViewWidthRenderer<ChooseOneSnippetType1Data>(ChooseOneSnippetType1Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ChooseOneSnippetType1Data> {
        return ChooseOneSnippetType1VH(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setInteraction(chooseOneListener)
        }.run {
            BaseDataViewHolder(this, this)
        }
    }
}
