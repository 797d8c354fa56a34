/*
 * Creates view holders for TextSnippetType3Data items. Each holder wraps a TextSnippetType3View
 * bound to the optional interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3View
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3Interaction
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/**
 * Only interaction is configurable here. ViewWidthRenderer gets no viewWidth, so its own default
 * applies, and createViewHolder sets no size on the view.
 */
class TextSnippetType3ViewRenderer(
    val interaction: TextSnippetType3Interaction? = null
) : ViewWidthRenderer<TextSnippetType3Data>(TextSnippetType3Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TextSnippetType3Data> {
        val view = TextSnippetType3View(context = parent.context, interaction = interaction)
        return BaseDataViewHolder<TextSnippetType3Data>(view, view)
    }

}
