/*
 * Creates TextSnippetType11View rows for ZTextSnippetType11Data with the optional rating
 * interaction attached. Each view is sized through setSizeAndMarginsWithDefaults rather than from
 * a resource, and binding and clicks are left to ViewWidthRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsWithDefaults
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.ZTextSnippetType11Data

class ZTextSnippetType11Renderer(
    private val interaction: TextSnippetType11View.RatingInfoInteraction? = null
) : ViewWidthRenderer<ZTextSnippetType11Data>(ZTextSnippetType11Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZTextSnippetType11Data> {
        val view = TextSnippetType11View(parent.context, interaction = interaction)
        // Fixed arguments are used here, not constructor values, so every instance is sized alike.
        view.setSizeAndMarginsWithDefaults(1f, 1)
        // The holder is built from the view alone, without the second view argument the other
        // holders in this package receive.
        return BaseDataViewHolder<ZTextSnippetType11Data>(view)
    }
}
