/*
 * Renderer that creates one ImageTextSnippetView per view holder for ImageTextSnippetDataType47
 * items and hands every view the same optional interaction callback. The same view fills both
 * holder arguments, since it is the row and also implements DataSetter.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type47

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ImageTextSnippetRenderer(
    val interaction: ImageTextSnippetView.SnippetInteraction?,
    width: Int = 1,
) : ViewWidthRenderer<ImageTextSnippetDataType47>(ImageTextSnippetDataType47::class.java, width) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType47> {
        val view = ImageTextSnippetView(
            parent.context,
            snippetInteraction = interaction
        )
        return BaseDataViewHolder(view, view)
    }
}
