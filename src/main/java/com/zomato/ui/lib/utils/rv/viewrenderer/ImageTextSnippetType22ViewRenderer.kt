/*
 * Creates holders for ImageTextSnippetDataType22 items. Each holder wraps a new
 * ImageTextSnippetView wired to the required listener, and the view is sized before the holder is
 * returned.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetView

class ImageTextSnippetType22ViewRenderer(
    val interaction: ImageTextSnippetListener,
    spanCount: Int = 1
) :
    ViewWidthRenderer<ImageTextSnippetDataType22>(
        ImageTextSnippetDataType22::class.java, spanCount
    ) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType22> {
        val view = ImageTextSnippetView(parent.context, listener = interaction)
        // Size and margins come from the items_per_screen_image_text_type_22 dimension together
        // with the base renderer's viewWidth. They are applied once when the view is created
        // rather than on each bind, and the view is then used for both holder arguments.
        view.setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_type_22, viewWidth)
        return BaseDataViewHolder(view, view)
    }

}
