/*
 * Creates holders for ImageTextSnippetDataType6 items, each wrapping a new
 * ImageTextSnippetType6View that gets the required interaction. spanCount is only forwarded to
 * ViewWidthRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetType6Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetType6View

class ImageTextSnippetType6ViewRenderer(
    val interaction: ImageTextSnippetType6Interaction,
    spanCount: Int = 1
) :
    ViewWidthRenderer<ImageTextSnippetDataType6>(
        ImageTextSnippetDataType6::class.java, spanCount
    ) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType6> {
        val view = ImageTextSnippetType6View(parent.context, interaction = interaction)
        // Sizing uses the items_per_screen_image_text_type_6 dimension and the base renderer's
        // viewWidth. It happens once per created view, so recycled holders keep that size across
        // binds, and the view fills both holder arguments.
        view.setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_type_6, viewWidth)
        return BaseDataViewHolder(view, view)
    }

}
