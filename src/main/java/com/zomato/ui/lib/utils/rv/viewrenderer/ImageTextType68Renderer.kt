package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68View

/**
 * Renders V2ImageTextSnippetType68Data (a full-width image page) with [interaction] as the click
 * listener of every view it creates.
 */
class ImageTextType68Renderer @JvmOverloads constructor(
    val interaction: V2ImageTextSnippetType68View.ClickListener? = null
) : ViewWidthRenderer<V2ImageTextSnippetType68Data>(V2ImageTextSnippetType68Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetType68Data> {
        val view = V2ImageTextSnippetType68View(parent.context, clickListener = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return BaseDataViewHolder(view)
    }
}
