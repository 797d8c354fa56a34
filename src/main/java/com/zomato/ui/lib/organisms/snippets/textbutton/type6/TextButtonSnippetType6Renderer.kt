/*
 * Builds recycler view holders for TextButtonSnippetType6Data, each wrapping a new
 * TextButtonSnippetType6View.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TextButtonSnippetType6Renderer(
    private val interaction: TextButtonSnippetType6Listener? = null
) : ViewWidthRenderer<TextButtonSnippetType6Data>(
    TextButtonSnippetType6Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TextButtonSnippetType6Data> {
        // Every view made here shares the one listener given to the renderer, which may be null.
        return BaseDataViewHolder(TextButtonSnippetType6View(parent.context, interaction = interaction))
    }
}
