/*
 * Creates view holders for TextFieldSnippetType3Data items, each backed by a
 * TextFieldSnippetType3View that receives the listener.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * The data class token and numberOfColumns are handed to ViewWidthRenderer.
 */
class TextFieldSnippetType3Renderer(
    private val interaction: TextFieldSnippetType3Listener? = null,
    numberOfColumns: Int = 1,
) : ViewWidthRenderer<TextFieldSnippetType3Data>(
    TextFieldSnippetType3Data::class.java,
    numberOfColumns,
) {
    /**
     * The new view is passed twice, serving as both the holder's item view and its data setter.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TextFieldSnippetType3Data> =
        TextFieldSnippetType3View(
            parent.context,
            interaction = interaction,
        ).let { BaseDataViewHolder<TextFieldSnippetType3Data>(it, it) }
}
