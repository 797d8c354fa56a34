/*
 * Lets a recycler list show MultilineTextSnippetDataType9 items by building a
 * MultilineTextSnippetType9 for each new holder, wired to the given interaction.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MultilineTextSnippetType9Renderer(private val interaction: MultilineTextSnippetType9.Interaction, width: Int = 1): ViewWidthRenderer<MultilineTextSnippetDataType9>(MultilineTextSnippetDataType9::class.java, width) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<MultilineTextSnippetDataType9> {
        val view = MultilineTextSnippetType9(parent.context, interaction = interaction)
        // The same view is passed twice because it serves as both the holder's item view and its
        // data setter.
        return BaseDataViewHolder(view, view)
    }
}
