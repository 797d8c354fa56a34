/*
 * Renders GoldRefundInfoSnippetData items with a GoldRefundInfoSnippet view. It passes
 * viewCallback into each new view so that the view's interactions reach the screen.
 */
package com.application.zomato.red.screens.cancelmembership.snippets

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class GoldRefundInfoSnippetRenderer(var viewCallback: GoldRefundInfoSnippet.Interaction? = null) : ViewWidthRenderer<GoldRefundInfoSnippetData>(
    GoldRefundInfoSnippetData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<GoldRefundInfoSnippetData> {
        val viewHolder = GoldRefundInfoSnippet(parent.context, null, 0, 0, viewCallback)
        // The view fills the parent's width and wraps its content height.
        viewHolder.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same view instance fills both holder arguments.
        return BaseDataViewHolder(viewHolder,viewHolder)
    }

}
