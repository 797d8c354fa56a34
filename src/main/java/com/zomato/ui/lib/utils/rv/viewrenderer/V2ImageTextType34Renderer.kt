/*
 * Builds rows for V2ImageTextSnippetDataType34 items as full-width, wrap-height
 * V2ImageTextSnippetType34View instances. It also extends binding: after the base renderer's bind,
 * the holder receives the item a second time through setData.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetType34View

class V2ImageTextType34Renderer(
    val interaction: V2ImageTextSnippetType34View.Interaction,
    viewType: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType34>(V2ImageTextSnippetDataType34::class.java, viewType) {

    override fun bindView(item: V2ImageTextSnippetDataType34, holder: BaseDataViewHolder<V2ImageTextSnippetDataType34>?) {
        super.bindView(item, holder)
        // Runs after super.bindView, so setData acts on the item after the base bind has finished.
        // With a null holder, the safe call skips the step.
        holder?.setData(item)
    }

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType34> {
        // One view is created per holder, with the interaction given at construction and params
        // that span the parent's width.
        val view = V2ImageTextSnippetType34View(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return BaseDataViewHolder(view, view)
    }
}
