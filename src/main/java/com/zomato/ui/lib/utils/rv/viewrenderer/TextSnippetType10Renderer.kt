/*
 * Inflates item_text_type10_snippet into a TextSnippetType10ViewHolder for TextSnippetType10Data
 * items, using ScalableViewRenderer as the base. itemsPerScreen is kept locally and applied as
 * each view is inflated. Binding runs the base bind first and then hands the data to the holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10ViewHolder

class TextSnippetType10Renderer(
    private val interaction: TextSnippetType10ViewHolder.TextSnippetType10ClickListener? = null,
    private val itemsPerScreen: Int = 1
) : ScalableViewRenderer<TextSnippetType10Data, TextSnippetType10ViewHolder>(TextSnippetType10Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): TextSnippetType10ViewHolder {
        // The layout is inflated against the parent but not attached to it, so the parent's layout
        // params apply while the list does the attaching.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_text_type10_snippet, parent, false
        )
        view.setSizeAndMarginsFromResource(
            R.dimen.items_per_screen_text_type_10,
            itemsPerScreen
        )
        return TextSnippetType10ViewHolder(view, interaction)
    }

    override fun bindView(
        data: TextSnippetType10Data,
        holder: TextSnippetType10ViewHolder?
    ) {
        super.bindView(data, holder)
        // With a null holder the holder's own bind is skipped, though the base bind has already
        // run.
        holder?.bindData(data)
    }

}
