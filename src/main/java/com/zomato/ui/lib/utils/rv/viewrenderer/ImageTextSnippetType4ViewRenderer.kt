/*
 * Supplies rows for ImageTextSnippetDataType4. Each row is an ImageTextSnippetType4View, sized
 * from a dimension resource before it is wrapped in a holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetType4Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetType4View

/**
 * interaction is non-nullable here, so every view this renderer creates receives one. viewType
 * defaults to 1.
 */
class ImageTextSnippetType4ViewRenderer(
        val interaction: ImageTextSnippetType4Interaction,
        viewType: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType4>(ImageTextSnippetDataType4::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType4> {
        val view = ImageTextSnippetType4View(parent.context, interaction = interaction)
        // Sizing happens once, at creation. It combines the items_per_screen_image_text_type_4
        // dimension with viewWidth inherited from ViewWidthRenderer.
        view.setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_type_4, viewWidth)
        return BaseDataViewHolder(view, view)
    }
}
