/*
 * Renders V2ImageTextSnippetDataType32 items as ZV2ImageTextSnippetType32 views that carry the
 * optional interaction. A full-width, content-height view serves as both item view and bound
 * target. On a partial rebind, any payload that is itself a full V2ImageTextSnippetDataType32 goes
 * straight into the view's setData. The constructor's viewWidth argument is forwarded to
 * ViewWidthRenderer and defaults to 1.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetType32Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ZV2ImageTextSnippetType32

class V2ImageTextSnippetType32Renderer(
    private val interaction: V2ImageTextSnippetType32Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType32>(V2ImageTextSnippetDataType32::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType32> {
        val view = ZV2ImageTextSnippetType32(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return BaseDataViewHolder(view, view)
    }

    override fun rebindView(
        data: V2ImageTextSnippetDataType32,
        holder: BaseDataViewHolder<V2ImageTextSnippetDataType32>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)

        // Payloads of other types are ignored. If several data payloads arrive, setData runs for
        // each in order, so the view ends up showing the last one. The data argument is not set
        // again here beyond what the base rebind does.
        for (payload in payloads) {
            if (payload is V2ImageTextSnippetDataType32) {
                (holder?.itemView as? ZV2ImageTextSnippetType32)?.setData(payload)
            }
        }
    }
}
