/*
 * Creates holders for ImageTextSnippetDataType7 items. Each wraps a new ImageTextSnippetType7View
 * that carries the renderer's interaction and is sized through setSizeAndMarginsFromResource.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetType7View
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextType7Interaction

class ImageTextType7Renderer(
    val interaction: ImageTextType7Interaction,
    viewWidthFraction: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType7>(
    ImageTextSnippetDataType7::class.java, viewWidthFraction
) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType7> {
        val pagerItemSnippet = ImageTextSnippetType7View(
            parent.context, interaction = interaction
        )
        // Sizing reads the items_per_screen_image_text_type_5 dimension, so editing that resource
        // also changes these views. viewWidth comes from the ViewWidthRenderer base.
        pagerItemSnippet.setSizeAndMarginsFromResource(
            R.dimen.items_per_screen_image_text_type_5,
            viewWidth
        )
        // The same view instance serves as both holder arguments.
        return BaseDataViewHolder(pagerItemSnippet, pagerItemSnippet)
    }
}
