/*
 * Builds rows for TextSnippetType13Data items as TextSnippetType13View instances that fill the
 * parent's width and wrap their height. The click listener is optional and private, and is passed
 * as is to every view created.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13ClickListener
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13View

/**
 * interaction may be null; it is then forwarded as null to each view.
 */
class TextSnippetType13Renderer(private val interaction: TextSnippetType13ClickListener?, viewWidth: Int = 1) :
    ViewWidthRenderer<TextSnippetType13Data>(TextSnippetType13Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TextSnippetType13Data> {
        // Layout params are set before the view reaches the holder, so every row starts full-width
        // with wrapped height.
        val view = TextSnippetType13View(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return BaseDataViewHolder(view, view)
    }
}
