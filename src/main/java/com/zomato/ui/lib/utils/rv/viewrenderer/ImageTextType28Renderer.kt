/*
 * Creates the list cell for ImageTextSnippetDataType28 items by building an ImageTextSnippetView
 * that reports clicks to the given listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetView

class ImageTextType28Renderer(
    val interaction: ImageTextSnippetView.OnType28ItemClickedListener,
    viewType: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType28>(ImageTextSnippetDataType28::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType28> {
        val view = ImageTextSnippetView(parent.context,listener = interaction)
        // The view doubles as the DataSetter that receives each bound item.
        return BaseDataViewHolder(view, view)
    }

}
