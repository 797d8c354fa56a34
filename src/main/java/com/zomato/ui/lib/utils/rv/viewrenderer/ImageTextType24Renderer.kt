/*
 * Creates holders for ImageTextSnippetDataType24 items. Each is backed by an
 * ImageTextSnippetType24Actions view that spans the parent's width, wraps its content height and
 * reports to the shared interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetType24Actions

/**
 * The parameter named viewWidth is passed straight to the base constructor as its width argument
 * and is not read in this class.
 */
class ImageTextType24Renderer(
    private val interaction: ImageTextSnippetType24Actions.ImageTextSnippetType24Interaction,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType24>(ImageTextSnippetDataType24::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType24> {
        val itemView = ImageTextSnippetType24Actions(parent.context)
        itemView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The listener is set as a property after construction rather than through the
        // constructor, before the holder is handed back.
        itemView.interaction= interaction
        return BaseDataViewHolder(itemView, itemView)
    }
}
