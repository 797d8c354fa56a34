/*
 * Supplies the list with the view for the image-text type 2 snippet. It sizes each new view from
 * an items-per-screen dimension together with the renderer's viewWidth, then wraps that view as
 * both the item view and its data setter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetType2Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextType2View

class ImageTextType2Renderer(
    val interaction: ImageTextSnippetType2Interaction,
    viewType: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType2>(ImageTextSnippetDataType2::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType2> {
        val viewToBeInflated = ImageTextType2View(
            context = parent.context,
            interaction = interaction
        )
        // Sizing happens once, when the holder is created. A later change to viewWidth does not
        // reach views that were already built.
        viewToBeInflated.setSizeAndMarginsFromResource(
            R.dimen.items_per_screen_image_text_type_2,
            viewWidth
        )
        return BaseDataViewHolder(viewToBeInflated, viewToBeInflated)
    }

}
