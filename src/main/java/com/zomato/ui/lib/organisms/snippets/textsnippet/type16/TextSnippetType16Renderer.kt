/*
 * Links TextSnippetType16Data items to the list's renderer. It builds one TextSnippetType16 for
 * each view holder and gives each the same interaction. The view is passed twice to
 * BaseDataViewHolder, once as the item view and once as its data setter.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type16

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TextSnippetType16Renderer(val interaction: TextSnippetType16Interaction?=null) : ViewWidthRenderer<TextSnippetType16Data>(TextSnippetType16Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TextSnippetType16Data> {
        val snippet = TextSnippetType16(parent.context, interaction = interaction)
        return BaseDataViewHolder<TextSnippetType16Data>(snippet, snippet)
    }
}
