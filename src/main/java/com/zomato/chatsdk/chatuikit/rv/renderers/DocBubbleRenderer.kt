/*
 * Renders document chat bubbles in a RecyclerView: createViewHolder wraps a new DocBubbleView in a
 * DelegatingViewHolder, and rebindView applies partial-update payloads to that view after the base
 * rebind. A download-finished payload turns off the view's downloading state, and a data-update
 * payload rebinds the view with the new bubble data.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.DocBubbleDataInterface
import com.zomato.chatsdk.chatuikit.rv.viewholders.DelegatingViewHolder
import com.zomato.chatsdk.chatuikit.snippets.DocBubbleView

class DocBubbleRenderer(val interaction: DocBubbleView.DocBubbleInteraction) : BaseBubbleRenderer<DocBubbleData>(DocBubbleData::class.java) {
    /**
     * Payload types posted with a partial item change; any other payload type falls through the
     * when without effect.
     */
    sealed class DocBubbleEvent {
        object DownloadDoneEvent : DocBubbleEvent()
        class DocDataUpdateEvent(val updatedBubbleData: DocBubbleDataInterface) : DocBubbleEvent()
    }

    override fun rebindView(
        item: DocBubbleData,
        holder: DelegatingViewHolder<DocBubbleData>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        (holder?.bubbleView as? DocBubbleView)?.let { docBubbleView ->
            payloads.forEach {
                when (it) {
                    is DocBubbleEvent.DownloadDoneEvent -> docBubbleView.setDownloading(false)
                    is DocBubbleEvent.DocDataUpdateEvent -> docBubbleView.setData(it.updatedBubbleData)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<DocBubbleData> {
        val docBubbleView = DocBubbleView(parent.context, interaction = interaction)
        // The same view is passed as both constructor arguments.
        return DelegatingViewHolder<DocBubbleData>(docBubbleView, docBubbleView)
    }
}
