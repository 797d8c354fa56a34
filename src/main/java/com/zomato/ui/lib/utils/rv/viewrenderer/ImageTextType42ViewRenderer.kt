/*
 * Builds view holders for ImageTextSnippetDataType42 items. Each holder wraps a new
 * ImageTextSnippetView given the optional interaction, then sized from the type-42
 * items-per-screen dimen and viewWidth.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetView

/**
 * interaction is forwarded to every created view exactly as given, so each view receives null when
 * no interaction is supplied.
 */
class ImageTextType42ViewRenderer(
    val interaction: ImageTextSnippetInteraction? = null,
    viewWidth: Int = 1,
    val isSnapEnabled: Boolean? = null
) : ViewWidthRenderer<ImageTextSnippetDataType42>(ImageTextSnippetDataType42::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType42> {
        val view = ImageTextSnippetView(parent.context, interaction = interaction)
        // viewWidth goes in as the named viewType argument; it is the same value ViewWidthRenderer
        // received from the constructor, with a default of 1.
        view.setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_type_42, viewType = viewWidth)
        return BaseDataViewHolder<ImageTextSnippetDataType42>(view, view)
    }

}
