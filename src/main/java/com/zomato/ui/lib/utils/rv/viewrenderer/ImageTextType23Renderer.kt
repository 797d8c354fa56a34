/*
 * Creates holders for ImageTextSnippetDataType23 items. Each holder wraps a fresh
 * ImageTextSnippetViewType23 wired to the renderer's click listener. The view is sized from a
 * dimension resource combined with the renderer's width.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetViewType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextType23ClickListener

/**
 * viewWidthFraction is only forwarded to ViewWidthRenderer; the viewWidth read below comes from
 * that base class.
 */
class ImageTextType23Renderer(
    val interaction: ImageTextType23ClickListener,
    viewWidthFraction: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType23>(
    ImageTextSnippetDataType23::class.java,
    viewWidthFraction
) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType23> {
        val view = ImageTextSnippetViewType23(
            parent.context,
            interaction = interaction
        )
        // Sizing runs after the view is built and before the holder is returned, so each new
        // holder's view already has its size and margins set.
        view.setSizeAndMarginsFromResource(
            R.dimen.items_per_screen_image_text_type_23,
            this.viewWidth
        )
        // The same view instance is passed as both holder arguments.
        return BaseDataViewHolder(view, view)
    }
}
