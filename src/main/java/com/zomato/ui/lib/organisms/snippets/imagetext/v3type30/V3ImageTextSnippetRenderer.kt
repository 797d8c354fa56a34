/*
 * Builds RecyclerView view holders for V3ImageTextSnippetDataType30 items, making a fresh
 * ImageTextSnippetType30View for each holder and handing it the renderer's interaction callback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * type defaults to 1 and goes to ViewWidthRenderer along with the data class.
 */
class V3ImageTextSnippetRenderer(
    val interaction: ImageTextSnippetType30View.Interaction? = null,
    type: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType30>(V3ImageTextSnippetDataType30::class.java, type) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType30> {
        val v3ImageTextSnippetType30View = ImageTextSnippetType30View(parent.context)
        // Set before the holder is returned, so the view already has the callback, which may be
        // null.
        v3ImageTextSnippetType30View.interaction = interaction
        // The same view object fills both constructor arguments.
        return BaseDataViewHolder(v3ImageTextSnippetType30View, v3ImageTextSnippetType30View)
    }
}

/** Name used by the ui-lib renderer factory. */
typealias V3ImageTextSnippetType30Renderer = V3ImageTextSnippetRenderer
