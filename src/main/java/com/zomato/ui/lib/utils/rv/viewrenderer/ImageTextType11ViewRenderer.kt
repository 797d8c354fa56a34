/*
 * Creates the list item view for image-text type 11 snippets and sizes each view from a per-screen
 * dimension resource and the renderer's view width.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetType11Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetType11View

class ImageTextType11ViewRenderer(
    private val interaction: ImageTextSnippetType11Interaction,
    viewWidth: Int = 1
) :
    ViewWidthRenderer<ImageTextSnippetDataType11>(ImageTextSnippetDataType11::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType11> {
        val view = ImageTextSnippetType11View(parent.context, interaction = interaction).apply {
            // Size and margins come from the items_per_screen dimension together with viewWidth,
            // which the constructor defaults to 1.
            setSizeAndMarginsFromResource(
                R.dimen.items_per_screen_image_text_type_11,
                viewWidth
            )
            // Android takes the view's outline from its background drawable, and that outline
            // shapes elevation shadows and any outline clipping.
            outlineProvider = android.view.ViewOutlineProvider.BACKGROUND
        }
        return BaseDataViewHolder(view, view)
    }
}
