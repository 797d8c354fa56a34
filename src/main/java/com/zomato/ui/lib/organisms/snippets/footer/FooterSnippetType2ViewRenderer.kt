/*
 * Creates list view holders for FooterSnippetType2Data. Each holder wraps a new
 * FooterSnippetType2View that gets the renderer's FooterInteraction, fills the parent's width and
 * wraps its content's height.
 */
package com.zomato.ui.lib.organisms.snippets.footer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class FooterSnippetType2ViewRenderer(private val interaction: FooterInteraction? = null): ViewWidthRenderer<FooterSnippetType2Data>(FooterSnippetType2Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<FooterSnippetType2Data> {
        val view = FooterSnippetType2View(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseDataViewHolder(view)
    }
}
