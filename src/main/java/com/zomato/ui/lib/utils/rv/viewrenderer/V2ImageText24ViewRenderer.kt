/*
 * Creates ImageTextType24View items with no interaction and no layout params of their own, leaving
 * sizing to the view and to whatever the list applies by default.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.ImageTextType24View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24

class V2ImageText24ViewRenderer : ViewWidthRenderer<ZV2ImageTextSnippetDataType24>(
    ZV2ImageTextSnippetDataType24::class.java,
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV2ImageTextSnippetDataType24> {
        // The view is built with only a context, so the renderer gives it no click interaction.
        val snippetView = ImageTextType24View(parent.context)
        return BaseDataViewHolder(snippetView, snippetView)
    }
}
