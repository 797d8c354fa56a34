/*
 * Builds ImageTextSnippetView holders for V2ImageTextSnippetDataType74 entries. Each view gets the
 * optional click listener at construction. It is then sized from an items-per-screen dimension
 * resource together with the viewWidth that ViewWidthRenderer holds.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74

class ImageTextV2Type74ViewRenderer(
    val interaction: ClickListener? = null,
    viewType: Int = 1,
    val isSnapEnabled: Boolean? = null
) : ViewWidthRenderer<V2ImageTextSnippetDataType74>
    (V2ImageTextSnippetDataType74::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType74> {
        // The interaction defaults to null and is passed to the view as-is.
        val snippetView = ImageTextSnippetView(parent.context, clickListener = interaction)
        // Sizing reads the type_40 items-per-screen dimension, so changing that resource changes
        // this renderer too.
        snippetView.setSizeAndMarginsFromResource(
            R.dimen.items_per_screen_image_text_v2_type_40,
            viewWidth)
        return BaseDataViewHolder(snippetView, snippetView)
    }
}
