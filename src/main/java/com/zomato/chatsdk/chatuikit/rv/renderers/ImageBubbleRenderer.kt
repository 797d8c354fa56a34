/*
 * Renders image chat bubbles, creating an ImageBubbleView for each holder and, on partial rebinds,
 * swapping the image URL without a full bind. An ImageUrlUpdateEvent payload rewrites the view's
 * current imageData in place, marks it processed and asks the view to bind it again.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.rv.viewholders.DelegatingViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleView
import com.zomato.ui.atomiclib.data.image.ImageData

class ImageBubbleRenderer(val interaction: ImageBubbleView.ImageBubbleInteraction? = null) : BaseBubbleRenderer<ImageBubbleData>(ImageBubbleData::class.java) {
    sealed class ImageBubbleEvent {
        class ImageUrlUpdateEvent(val url: String) : ImageBubbleEvent()
    }

    override fun rebindView(
        item: ImageBubbleData,
        holder: DelegatingViewHolder<ImageBubbleData>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        (holder?.bubbleView as? ImageBubbleView)?.let { imageBubbleView ->
            payloads.forEach {
                when (it) {
                    is ImageBubbleEvent.ImageUrlUpdateEvent -> {
                        val url = it.url
                        // If the view has no imageData yet, the event is dropped. Width and height
                        // are carried over from the previous image so only the URL changes: a
                        // 300x200 image stays 300x200 with the new URL, and with no previous image
                        // both become null.
                        imageBubbleView.imageData?.let { imageData ->
                            imageData.image = ImageData(
                                url = url,
                                width = imageData.image?.width,
                                height = imageData.image?.height
                            )
                            imageData.processed = true
                            imageBubbleView.bindImage(imageData)
                        }
                    }
                }
            }
        }
    }
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageBubbleData> {
        val imageBubbleView = ImageBubbleView(parent.context, interaction = interaction)
        return DelegatingViewHolder<ImageBubbleData>(imageBubbleView, imageBubbleView)
    }
}
