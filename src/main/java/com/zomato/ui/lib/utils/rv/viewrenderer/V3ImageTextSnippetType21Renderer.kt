/*
 * Creates holders for V3ImageTextSnippetDataType21 that wrap a V3ImageTextSnippetView. The view is
 * sized from a per-screen dimen and viewWidth, and the renderer's interaction is assigned to it as
 * a property after construction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetView.V3ImageTextSnippetInteraction

/**
 * viewType defaults to 2, while the other renderers here default to 1.
 */
class V3ImageTextSnippetType21Renderer(
    val interaction: V3ImageTextSnippetInteraction? = null,
    viewType: Int = 2,
) : ViewWidthRenderer<V3ImageTextSnippetDataType21>(
    V3ImageTextSnippetDataType21::class.java, viewType
) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType21> {
        val view = V3ImageTextSnippetView(parent.context)
            .apply {
                setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_v3_type_21, viewWidth)
                // The qualified this@ reference is needed because inside apply a bare interaction
                // would resolve to the view's own property.
                this.interaction = this@V3ImageTextSnippetType21Renderer.interaction
            }
        // Unlike the other holders here, this one is built from the view alone.
        return BaseDataViewHolder(view)
    }
}
