package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8View

/**
 * Renders V3ImageTextSnippetType8Data in a V3ImageTextSnippetType8View (the image text type 8
 * family itself is rendered by ImageTextType8Renderer). The view reports no taps, so the
 * interaction the factory hands over is kept but nothing is reported to it.
 */
class ImageTextSnippetType8ViewRenderer(
    val interaction: Any? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetType8Data>(V3ImageTextSnippetType8Data::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetType8Data> {
        val view = V3ImageTextSnippetType8View(parent.context)
        return BaseDataViewHolder(view, view)
    }
}
