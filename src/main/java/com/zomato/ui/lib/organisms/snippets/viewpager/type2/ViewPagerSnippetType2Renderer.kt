/*
 * Renders the whole type-2 snippet. Each holder wraps a new ViewPagerSnippetType2View that
 * receives the interaction listener, and that same view is passed as both arguments of
 * BaseDataViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ViewPagerSnippetType2Renderer(
    val listener: ViewPagerSnippetType2View.Interaction? = null
) : ViewWidthRenderer<ViewPagerSnippetType2Data>(ViewPagerSnippetType2Data::class.java, 1) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ViewPagerSnippetType2Data> {
        val view = ViewPagerSnippetType2View(parent.context, interaction = listener)
        return BaseDataViewHolder(view, view)
    }
}
