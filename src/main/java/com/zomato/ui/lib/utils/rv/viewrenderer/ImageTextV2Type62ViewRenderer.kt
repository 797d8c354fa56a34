/*
 * Creates V2ImageTextSnippetView items for version 2 type 62 image-text data and passes the
 * required, non-null interaction into each view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetView

class ImageTextV2Type62ViewRenderer(
    private val interaction: V2ImageTextSnippetView.Interaction,
    viewWidth: Int = 1
) :
    ViewWidthRenderer<V2ImageTextSnippetDataType62>(V2ImageTextSnippetDataType62::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType62> {
        val context = parent.context
        // Null and 0 are passed for the two middle constructor parameters, and the interaction
        // goes last.
        val view = V2ImageTextSnippetView(context, null, 0, interaction)
        return BaseDataViewHolder(view, view)
    }
}
