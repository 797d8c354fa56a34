/*
 * Supplies list holders for V2ImageTextSnippetDataType51, each wrapping a new
 * V2ImageTextSnippetView that serves as both item view and DataSetter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type51.ActionItemListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type51.V2ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type51.V2ImageTextSnippetView

/**
 * One V2ImageTextSnippetView card per type 51 item; taps go to [listener].
 */
class V2ImageTextSnippetType51Renderer(
    private val listener: ActionItemListener?,
    itemsPerScreen: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType51>(V2ImageTextSnippetDataType51::class.java, itemsPerScreen) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType51> {
        // The listener has no default, so callers must pass one, though they may pass null; each
        // view gets it at construction.
        val view = V2ImageTextSnippetView(parent.context, listener = listener)
        return BaseDataViewHolder(view, view)
    }
}
