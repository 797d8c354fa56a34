/*
 * Builds the type-80 image-text snippet for recycler lists and gives the view full-width,
 * wrap-height layout params. Binding is left to ViewWidthRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type80.V2ImageTextSnippetType80Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type80.V2ImageTextSnippetType80View

// The interaction is handed to the view.
class V2ImageTextType80Renderer(private val interaction: V2ImageTextSnippetType80View.ClickCallback? = null) :
    ViewWidthRenderer<V2ImageTextSnippetType80Data>(
        V2ImageTextSnippetType80Data::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetType80Data> {
        val context = parent.context
        val view = V2ImageTextSnippetType80View(context, clickCallback = interaction)
        // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, so the view fills the
        // parent's width and sizes its height to its content.
        view.layoutParams = ViewGroup.LayoutParams(-1, -2)
        return BaseDataViewHolder<V2ImageTextSnippetType80Data>(view, view)
    }
}
