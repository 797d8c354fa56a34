/*
 * Creates holders for V2ImageTextSnippetDataType40 items. Each holder owns a new
 * ZV2ImageTextSnippetType40 that receives the renderer's optional interaction. The view is sized
 * from the v2 type 40 dimension resource and the base class's viewWidth.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40

/**
 * interaction defaults to null and is passed through unchanged, so views are built with a null
 * interaction when none is supplied.
 */
class ImageTextV2Type40Renderer(
    val interaction: ImageTextInteraction? = null,
    viewWidthFraction: Int = 1,
    val isSnapEnabled: Boolean? = null
) : ViewWidthRenderer<V2ImageTextSnippetDataType40>(
    V2ImageTextSnippetDataType40::class.java,
    viewWidthFraction
) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType40> {
        val pagerItemSnippet =
            ZV2ImageTextSnippetType40(parent.context, interaction = interaction)
        // Sizing happens once per created holder; nothing in this renderer resizes the view on
        // later binds of a recycled holder.
        pagerItemSnippet.setSizeAndMarginsFromResource(
            R.dimen.items_per_screen_image_text_v2_type_40,
            viewWidth
        )
        return BaseDataViewHolder(pagerItemSnippet, pagerItemSnippet)
    }
}
