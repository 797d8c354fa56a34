/*
 * Supplies list holders for ZV2ImageTextSnippetDataType22, each wrapping a new
 * ZV2ImageTextSnippetType22 that serves as both item view and DataSetter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22

/**
 * Renders ZV2ImageTextSnippetDataType22 with ZV2ImageTextSnippetType22; every view shares the interaction passed in here.
 */
class V2ImageTextSnippetType22ViewRenderer(
    val interaction: ZV2ImageTextSnippetType22.ClickListener? = null,
    viewType: Int = 1
) : ViewWidthRenderer<ZV2ImageTextSnippetDataType22>(ZV2ImageTextSnippetDataType22::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV2ImageTextSnippetDataType22> {
        // The renderer's interaction reaches the view under the parameter name clickListener,
        // fixed at construction.
        val view = ZV2ImageTextSnippetType22(parent.context, clickListener = interaction)
        return BaseDataViewHolder(view, view)
    }
}
