/*
 * Renders image chat bubbles. Each holder wraps a new ZiaImageChatBubbleView wired to the supplied
 * interaction listener. Partial rebinds swap in a new image URL without a full bind. The base
 * class handles tail, margin and body events first, and this class then looks for
 * ImageUrlUpdateEvent payloads.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleData
import com.zomato.chatsdk.chatuikit.rv.viewholders.GenericViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ZiaImageChatBubbleView
import com.zomato.ui.atomiclib.data.image.ImageData

class ImageBubbleRenderer2(
    private val actionListener: ZiaImageChatBubbleView.ImageBubbleInteraction
) : BaseBubbleRenderer2<ZiaImageChatBubbleData>(ZiaImageChatBubbleData::class.java) {

    override fun rebindView(item: ZiaImageChatBubbleData, viewHolder: GenericViewHolder<ZiaImageChatBubbleData>?, payloads: MutableList<Any>) {
        super.rebindView(item, viewHolder, payloads)
        // Nothing happens if the holder is missing or its content is not an image bubble view.
        val imageChatBubbleView = viewHolder?.contentView as? ZiaImageChatBubbleView
        imageChatBubbleView?.let {
            payloads.forEach { payload ->
                if (payload is ImageBubbleRenderer.ImageBubbleEvent.ImageUrlUpdateEvent) {
                    val newUrl = payload.url
                    val data = it.imageChatBubbleData
                    if(data != null) {
                        // The new ImageData keeps the old width and height, so only the URL
                        // changes. If no image was set, both are null.
                        data.image = ImageData(
                            url = newUrl,
                            width = data.image?.width,
                            height = data.image?.height
                        )
                        it.bindImage(data)
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): GenericViewHolder<ZiaImageChatBubbleData> {
        val view = ZiaImageChatBubbleView(parent.context, interaction = actionListener)
        return GenericViewHolder<ZiaImageChatBubbleData>(
            view,
            view
        )
    }
}
