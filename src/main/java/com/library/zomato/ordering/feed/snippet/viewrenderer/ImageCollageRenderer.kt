/*
 * Renders a photo collage of up to three visible images plus an overflow count. bindView stores
 * the snippet in the holder and applies padding and a click handler from the layout config. It
 * then picks one of two collage layouts by photo count, taking images from the holder's
 * getImageData by index. Whenever photos are present, one layout is shown and the other hidden, so
 * a recycled holder does not keep the previous layout.
 */
package com.library.zomato.ordering.feed.snippet.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.library.zomato.ordering.feed.snippet.model.ImageCollageSnippetData
import com.library.zomato.ordering.feed.snippet.viewholder.ImageCollageViewHolder
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class ImageCollageRenderer(val actionListener: ImageCollageViewHolder.ImageCollageListener) :
    ScalableViewRenderer<ImageCollageSnippetData, ImageCollageViewHolder>(ImageCollageSnippetData::class.java) {
    override fun bindView(data: ImageCollageSnippetData, holder: ImageCollageViewHolder?) {
        super.bindView(data, holder)
        holder?.apply {
            snippetData = data
                // Padding and the click listener are set only when a layout config exists, so a
                // snippet without one leaves the container's previous padding and listener in
                // place.
                data.layoutConfigData?.let { layoutConfig ->
                    collageContainer.apply {
                        val paddingStart = getDimenPixels(layoutConfig.paddingStart, context)
                        val paddingTop = getDimenPixels(layoutConfig.paddingTop, context)
                        val paddingEnd = getDimenPixels(layoutConfig.paddingEnd, context)
                        val paddingBottom = getDimenPixels(layoutConfig.paddingBottom, context)
                        setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
                        setOnClickListener {
                            // The handler reads the holder's snippetData at click time, so after
                            // rebinding it reports the current post, and it does nothing when the
                            // post id is null.
                            snippetData?.postId?.let { actionListener.onCollageImageLayoutClicked(it, snippetData?.feedPostTrackingDataList) }
                        }
                    }
                }

            snippetData?.photos?.let { imagesList ->

                if (imagesList.size <= 2) {
                        collageLayout1.visibility = View.VISIBLE
                        collageLayout2.visibility = View.GONE
                        // An empty list matches neither case, so layout 1 is shown without loading
                        // any image.
                        when (imagesList.size) {
                            1 -> {
                                val img = getImageData(0)
                                layout1Image1.loadImageWithDefaults(img)
                                // A single photo uses a 1.35 aspect ratio and hides the second
                                // slot; with two photos the first is set to 1.0 and the second
                                // slot is shown again.
                                layout1Image1.aspectRatio = 1.35f
                                layout1Image2.visibility = View.GONE
                            }
                            2 -> {
                                val img1 = getImageData(0)
                                layout1Image1.loadImageWithDefaults(img1)
                                layout1Image1.aspectRatio = 1.0f

                                val img2 = getImageData(1)
                                layout1Image2.visibility = View.VISIBLE
                                layout1Image2.loadImageWithDefaults(img2)
                            }
                        }
                } else {
                        collageLayout2.visibility = View.VISIBLE
                        collageLayout1.visibility = View.GONE
                        val img1 = getImageData(0)
                        val img2 = getImageData(1)
                        val img3 = getImageData(2)

                        layout2Image1.loadImageWithDefaults(img1)
                        layout2Image2.loadImageWithDefaults(img2)
                        layout2Image2.aspectRatio = 1.0f
                        layout2Image3.loadImageWithDefaults(img3)
                        layout2Image3.aspectRatio = 1.0f

                        // Beyond three photos, the third image is tinted with the overlay color
                        // and labeled with the hidden count: 5 photos give "2+".
                        if (imagesList.size > 3) {
                            layout2Image3.setColorFilter(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.transparent_overlay_background_color
                                )
                            )
                            overflowText.visibility = View.VISIBLE
                            val count = imagesList.size - 3
                            overflowText.text = "$count+"
                        } else {
                            // Clearing the filter and hiding the label matter for recycled views
                            // that last showed an overflow.
                            layout2Image3.setColorFilter(0)
                            overflowText.visibility = View.GONE
                        }

                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ImageCollageViewHolder {
        val view = AppUtils.inflateLayout(
            parent, "parent",
             R.layout.item_image_collage_snippet, parent, false
        )
        return ImageCollageViewHolder(view, actionListener)
    }

}
