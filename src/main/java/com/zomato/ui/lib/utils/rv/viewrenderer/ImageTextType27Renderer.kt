/*
 * Supplies ImageTextSnippetType27 views for ImageTextSnippetDataType27 items. Each new snippet
 * gets the given listener, and viewType, which defaults to 1, goes to the base renderer; the
 * typealias lets the class also be used under a second name.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetType27

class ImageTextType27Renderer(
    val interaction: ImageTextSnippetType27.ImageTextType27ItemListener,
    viewType: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType27>(ImageTextSnippetDataType27::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType27> {
        // The listener goes into each snippet, and the snippet serves as both holder arguments.
        val snippet = ImageTextSnippetType27(parent.context, listener = interaction)
        return BaseDataViewHolder(snippet, snippet)
    }
}

/** Name used by the crystal renderer lists. */
typealias ImageTextType27ViewRenderer = ImageTextType27Renderer
