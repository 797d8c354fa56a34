/*
 * Builds ImageTextV2Type30View holders for ZV2ImageTextSnippetDataType30 entries and passes the
 * required interaction listener into each view's constructor. No layout params or sizing are
 * applied here, and binding comes from ViewWidthRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextType30InteractionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30

class ImageTextV2Type30ViewRenderer(
    val interaction: ImageTextType30InteractionListener,
    viewType: Int = 1
) : ViewWidthRenderer<ZV2ImageTextSnippetDataType30>
    (ZV2ImageTextSnippetDataType30::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV2ImageTextSnippetDataType30> {
        // Every view this renderer creates receives the same listener instance.
        val snippetView = ImageTextV2Type30View(parent.context, interaction = interaction)
        return BaseDataViewHolder(snippetView, snippetView)
    }
}
