/*
 * Creates holders for V2ImageTextSnippetType60Data items by building a
 * V2ImageTextSnippetType60View with the optional, possibly null interaction. spanCount only
 * reaches the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60View

class V2ImageTextSnippetType60ViewRenderer(
    val interaction: V2ImageTextSnippetType60View.V2ImageTextSnippetType60Interaction? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetType60Data>(V2ImageTextSnippetType60Data::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetType60Data> {
        val view = V2ImageTextSnippetType60View(parent.context, interaction = interaction)
        // The view is neither resized nor given layout params here, and it serves as both holder
        // arguments.
        return BaseDataViewHolder(view, view)
    }
}
