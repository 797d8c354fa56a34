/*
 * Creates full-width ZTextSnippetType5 rows, passing the renderer's optional listener into each
 * view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data

/**
 * interaction is private here, unlike the public interaction fields on the other renderers.
 */
class ZTextSnippetType5ViewRenderer(private val interaction: ZTextSnippetType5.ActionListener? = null) :
    ViewWidthRenderer<ZTextSnippetType5Data>(
        ZTextSnippetType5Data::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZTextSnippetType5Data> {
        val view = ZTextSnippetType5(parent.context, listener = interaction)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = params
        // Unlike the other renderers, this one builds its holder with the single-argument
        // BaseDataViewHolder constructor, passing only the view.
        return BaseDataViewHolder(view)
    }
}
