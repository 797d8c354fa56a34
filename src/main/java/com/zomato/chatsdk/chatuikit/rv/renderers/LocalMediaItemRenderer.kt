/*
 * Binds LocalMediaItemData into a LocalMediaViewHolder and switches between a thumbnail layout and
 * a file card by setting visibility on each bind. Click listeners are set once per holder and look
 * up the holder's current mediaItem, which bindView assigns before it draws anything.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.MediaUploadStatus
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.zimageloader.ZImageLoader

/**
 * Renders a picked local file as a thumbnail (image/video) or a file card (pdf/file), with a
 * remove cross, an uploading overlay and a retry layout for a failed upload.
 */
class LocalMediaItemRenderer(val interaction: LocalMediaViewHolder.LocalMediaInteraction? = null) :
    ScalableViewRenderer<LocalMediaItemData, LocalMediaViewHolder>(LocalMediaItemData::class.java) {

    /**
     * Payloads of a partial rebind. SelectionPayload only redraws the selected border.
     */
    sealed class MediaItemPayload {
        class SelectionPayload(val isSelected: Boolean) : MediaItemPayload()
    }

    override fun createViewHolder(parent: ViewGroup): LocalMediaViewHolder {
        val holder = LocalMediaViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.chat_local_media_item, parent, false),
            interaction
        )
        // Clicks read the item bound at click time.
        holder.itemRoot.setOnClickListener { holder.mediaItem?.let { interaction?.onItemClicked(it) } }
        // The layout may have no cross button, and then no remove listener is set.
        holder.crossButton?.setOnClickListener { holder.mediaItem?.let { interaction?.onRemoveClicked(it) } }
        return holder
    }

    override fun bindView(item: LocalMediaItemData, holder: LocalMediaViewHolder?) {
        super.bindView(item, holder)
        holder ?: return
        // The click listeners from createViewHolder read this field, so it must always hold the
        // item bound last.
        holder.mediaItem = item
        if (holder.isFileOrPdf()) {
            // Each branch sets the visibility of both layouts, so a recycled holder never shows
            // the file card and the thumbnail together.
            holder.imageView?.isVisible = false
            holder.videoInfoView?.isVisible = false
            holder.fileDetailsLayout?.isVisible = true
            setIconDataWithFallback(holder.fileIconView, item.fileIcon)
            setTextDataWithDefaults(holder.fileNameView, item.fileName)
        } else {
            holder.fileDetailsLayout?.isVisible = false
            holder.imageView?.isVisible = true
            holder.imageView?.let { ZImageLoader.loadUrl(it, item.uri, 5) }
            // The video info shows only for VIDEO items, and its duration is set only in that
            // case.
            holder.videoInfoView?.isVisible = item.mediaType == LocalMediaType.VIDEO
            if (item.mediaType == LocalMediaType.VIDEO) holder.videoInfoView?.setVideoDuration(item.duration)
        }
        // UPLOADING shows the overlay with its text; TO_BE_UPLOADED (a failed upload) shows retry.
        holder.uploadOverlay?.isVisible = item.uploadStatus != null
        // For example, a null status hides the overlay, the text and retry. TO_BE_UPLOADED shows
        // the overlay with retry but without the uploading text.
        holder.uploadingTextView?.isVisible = item.uploadStatus == MediaUploadStatus.UPLOADING
        holder.retryLayout?.isVisible = item.uploadStatus == MediaUploadStatus.TO_BE_UPLOADED
        holder.updateSelectedBorder(item.isSelected)
    }

    override fun rebindView(item: LocalMediaItemData, holder: LocalMediaViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        // Payloads other than SelectionPayload are ignored here, and a null holder makes the loop
        // do nothing.
        payloads.forEach {
            when (it) {
                is MediaItemPayload.SelectionPayload -> holder?.updateSelectedBorder(it.isSelected)
            }
        }
    }
}
