/*
 * Creates the tabular snippet view for recycler lists and passes the optional interaction to it.
 * Binding is left entirely to ViewWidthRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2View

class TabularSnippetType2Renderer(
    val interaction: TabularSnippetType2View.TabularSnippetInteraction? = null
) : ViewWidthRenderer<TabularSnippetDataType2>(TabularSnippetDataType2::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TabularSnippetDataType2> {
        val context = parent.context
        val view = TabularSnippetType2View(
            context,
            interaction = interaction
        )
        // Unlike the other renderers here, this holder is built from the view alone, with no
        // separate data receiver argument.
        val vh = BaseDataViewHolder<TabularSnippetDataType2>(view)
        return vh
    }
}
