/*
 * Renderer tied to TextButtonSnippetType5Data. It builds a TextButtonSnippetType5View for each
 * view holder it creates, and every one of those views gets the single interaction passed to the
 * renderer.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TextButtonSnippetType5Renderer @JvmOverloads constructor(
    private val interaction: TextButtonSnippetType5View.Interaction? = null
): ViewWidthRenderer<TextButtonSnippetType5Data>(TextButtonSnippetType5Data::class.java) {

    /**
     * Each call creates a fresh view, and all of them share this renderer's interaction; when that
     * is null, taps inside the views have no listener to reach.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TextButtonSnippetType5Data> {
        val context = parent.context
        val view = TextButtonSnippetType5View(
            ctx = context,
            interaction = interaction,
        )
        return BaseDataViewHolder(view)
    }
}
