/*
 * Applies media metadata, keyed by message id, to the matching image bubble. The bubble's image is
 * rebuilt, with each metadata value taking priority over the current one, and the bubble is marked
 * processed. The row is redrawn only when the metadata has an output path, and other ids or bubble
 * types are ignored.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.rv.renderers.ImageBubbleRenderer
import com.zomato.ui.atomiclib.data.image.ImageData
import kotlin.Pair

@Suppress("FunctionName")
internal class SetupObserversMediaMetaDataLambda(private val fragment: ChatMainWindowFragment) : Function1<Pair<String, MediaMetaData>, Unit> {
    override fun invoke(pair: Pair<String, MediaMetaData>) {
        fragment.chatWindow.run {
            findBubbleIndexByMessageId(pair.first)?.let { (pos, bubble) ->
                (bubble as? ImageBubbleDataInterface)?.apply {
                    val metaData = pair.second
                    // Each field falls back on its own, so metadata with a path but no size keeps
                    // the old width and height.
                    val it = metaData.output_image_path ?: image?.url.orEmpty()
                    val it2 = metaData.width ?: image?.width
                    val it3 = metaData.height ?: image?.height
                    image = ImageData(it, height = it3, width = it2)
                    processed = true
                    val output_image_path = metaData.output_image_path
                    output_image_path?.let {
                        adapter?.notifyItemChanged(pos, ImageBubbleRenderer.ImageBubbleEvent.ImageUrlUpdateEvent(it))
                    }
                }
            }
        }
    }
}
