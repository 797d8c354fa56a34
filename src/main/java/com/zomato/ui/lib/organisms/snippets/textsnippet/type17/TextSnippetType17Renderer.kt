/*
 * Adapter renderer that builds one TextSnippetType17View per view holder and hands each its
 * optional interaction, so every rendered row reports clicks to the same callback.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TextSnippetType17Renderer(
    private val interaction: TextSnippetType17Interaction? = null
) : ViewWidthRenderer<TextSnippetType17Data>(clazz = TextSnippetType17Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TextSnippetType17Data> {
        val baseView = TextSnippetType17View(
            context = parent.context, interaction = interaction
        )
        // The view is passed twice because it is both the holder's view and the DataSetter that
        // receives bound data.
        return BaseDataViewHolder(baseView, baseView)
    }
}
