/*
 * Creates holders for V2ImageTextSnippetDataType59 items. Each is a fresh
 * ZV2ImageTextSnippetType59 given the optional interaction, which may be null, and spanCount is
 * forwarded to ViewWidthRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59

class V2ImageTextSnippetType59ViewRenderer(
    val interaction: V2ImageTextSnippetInteraction? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType59>(V2ImageTextSnippetDataType59::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType59> {
        val view = ZV2ImageTextSnippetType59(parent.context, interaction = interaction)
        // No size or layout params are set here, so the view is returned as built and passed as
        // both holder arguments.
        return BaseDataViewHolder(view, view)
    }
}
