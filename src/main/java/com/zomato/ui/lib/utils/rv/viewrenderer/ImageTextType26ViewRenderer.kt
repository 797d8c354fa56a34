/*
 * Builds RecyclerView holders for ImageTextSnippetDataType26 items. Each new holder wraps a new
 * ImageTextSnippetType26View that shares the renderer's single click listener. Binding is left to
 * the ViewWidthRenderer base class.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetType26View

class ImageTextType26ViewRenderer(
    val interaction: ImageTextSnippetType26View.ItemClickListener,
    viewType : Int = 1
    ): ViewWidthRenderer<ImageTextSnippetDataType26>(ImageTextSnippetDataType26::class.java, viewType){

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType26> {
        val context = parent.context
        val snippet = ImageTextSnippetType26View(context, interaction = interaction)
        // The snippet is passed as both holder constructor arguments.
        return BaseDataViewHolder<ImageTextSnippetDataType26>(snippet, snippet)
    }
}
