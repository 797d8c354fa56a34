/*
 * Renders version 2 image-text type 20 snippets and sizes each view from a per-screen dimension
 * resource and viewWidth when the holder is created. On every full bind it also queues a redraw of
 * the item view through runAfterLayout, before passing the item to the base bind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetType20Interaction as ImageTextV2Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetType20View as ImageTextV2View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20

/**
 * The viewWidth argument is forwarded to the base renderer, which uses it to size the items.
 */
class ImageTextV2Type20ViewRenderer(
    private val interaction: ImageTextV2Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType20>(V2ImageTextSnippetDataType20::class.java, viewWidth) {

    override fun bindView(
        item: V2ImageTextSnippetDataType20,
        holder: BaseDataViewHolder<V2ImageTextSnippetDataType20>?
    ) {
        // The redraw is registered before super.bindView runs, and the inner safe call skips
        // invalidate when holder is null.
        runAfterLayout(holder?.itemView) {
            holder?.itemView?.invalidate()
        }
        super.bindView(item, holder)
    }

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType20> {
        val view = ImageTextV2View(parent.context, interaction = interaction).apply {
            // This uses the type 20 per-screen dimension, so item size follows that resource
            // together with viewWidth.
            setSizeAndMarginsFromResource(
                R.dimen.items_per_screen_image_text_v2_type_20,
                viewWidth
            )
        }
        return BaseDataViewHolder(view, view)
    }
}
