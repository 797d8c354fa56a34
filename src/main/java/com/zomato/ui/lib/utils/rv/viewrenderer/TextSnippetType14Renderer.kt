/*
 * Creates holders for TextSnippetType14Data items. Each wraps a new ZTextSnippetType14 that fills
 * the parent's width and wraps its height.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.ZTextSnippetType14

/**
 * Takes no constructor arguments and passes only the data class to ViewWidthRenderer, so no width
 * fraction or interaction is supplied here.
 */
class TextSnippetType14Renderer : ViewWidthRenderer<TextSnippetType14Data>(
    TextSnippetType14Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TextSnippetType14Data> {
        val textSnippet = ZTextSnippetType14(parent.context)
        textSnippet.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return BaseDataViewHolder(
            textSnippet,
            textSnippet
        )
    }
}
