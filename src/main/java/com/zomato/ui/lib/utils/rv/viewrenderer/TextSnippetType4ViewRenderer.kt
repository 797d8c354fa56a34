/*
 * Creates TextSnippetType4 views for TextSnippetType4Data items and hands the optional handler to
 * each view's constructor. Only the data class is passed to ViewWidthRenderer, and no layout
 * params are set.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Handler

class TextSnippetType4ViewRenderer(private val interaction: TextSnippetType4Handler? = null) :
        ViewWidthRenderer<TextSnippetType4Data>
    (TextSnippetType4Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TextSnippetType4Data> {
        // The same view is passed as both arguments of BaseDataViewHolder, as in the other
        // renderers here.
        val textSnippetType4 = TextSnippetType4(context = parent.context, interaction = interaction)
        return BaseDataViewHolder(textSnippetType4, textSnippetType4)
    }
}
