/*
 * Renders LocalMediaItemData items into ImagePreviewViewHolder pages. It inflates the preview page
 * layout, then on each bind shows either the image or the video player, depending on the item's
 * media type.
 */
package com.zomato.chatsdk.activities.helpers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.android.zmediakit.video.model.ZBaseVideoData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.zimageloader.ZImageLoader

class MediaPreviewRenderer : ScalableViewRenderer<LocalMediaItemData, ImagePreviewViewHolder>(LocalMediaItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ImagePreviewViewHolder {
        return ImagePreviewViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.pager_image_preview_fragment,
                parent,
                false
            )
        )
    }

    override fun bindView(item: LocalMediaItemData, holder: ImagePreviewViewHolder?) {
        super.bindView(item, holder)

        if (holder != null) {
            // Only IMAGE goes through the image loader. Every other media type is treated as
            // video, and its uri is handed to the player as the URL. The unused view is set GONE
            // on each bind because a recycled holder may have shown the other kind before.
            if (item.mediaType == LocalMediaType.IMAGE) {
                holder.imagePreview?.let { ZImageLoader.loadUrl(it, item.uri, 5) }
                holder.imagePreview?.visibility = View.VISIBLE
                holder.videoPlayer?.visibility = View.GONE
            } else {
                holder.videoPlayer?.setData(ZBaseVideoData().apply { url = item.uri })
                holder.imagePreview?.visibility = View.GONE
                holder.videoPlayer?.visibility = View.VISIBLE
            }
        }
    }

}
