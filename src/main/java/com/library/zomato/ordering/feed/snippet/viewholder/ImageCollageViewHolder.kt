/*
 * Shows a post's photos in one of two collage layouts: one with two images, and one with three
 * images plus an overflow text. Each image view maps to a fixed photo index, 0 and 1 in the first
 * layout and 0 to 2 in the second. A tap sends the full photo detail list and that index to
 * ImageCollageListener. getImageData turns an index into an ImageData built from that photo's URL.
 */
package com.library.zomato.ordering.feed.snippet.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.feed.snippet.model.ImageCollageSnippetData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

class ImageCollageViewHolder : RecyclerView.ViewHolder {

    var snippetData: ImageCollageSnippetData? = null

    // Container for the whole snippet.
    val collageContainer: LinearLayout = itemView.findViewById(R.id.itemImageCollageSnippetContainer)

    // Layout with two images.
    val collageLayout1: LinearLayout = itemView.findViewById(R.id.itemImageCollageSnippetLayout1)
    val layout1Image1: ZRoundedImageView = itemView.findViewById(R.id.itemImageCollageSnippetLayout1Image1)
    val layout1Image2: ZRoundedImageView = itemView.findViewById(R.id.itemImageCollageSnippetLayout1Image2)

    // Layout with three images and an overflow text.
    val collageLayout2: LinearLayout = itemView.findViewById(R.id.itemImageCollageSnippetLayout2)
    val layout2Image1: ZRoundedImageView = itemView.findViewById(R.id.itemImageCollageSnippetLayout2Image1)
    val layout2Image2: ZRoundedImageView = itemView.findViewById(R.id.itemImageCollageSnippetLayout2Image2)
    val layout2Image3: ZRoundedImageView = itemView.findViewById(R.id.itemImageCollageSnippetLayout2Image3)
    val overflowText: ZTextView = itemView.findViewById(R.id.itemImageCollageSnippetLayout2OverflowText)
    var listener: ImageCollageListener? = null

    constructor(itemView: View) : super(itemView) {}
    constructor(
        itemView: View,
        listener: ImageCollageListener?
    ) : super(itemView) {
        this.listener = listener
        // The two layouts share indices, so whichever layout is showing, its first image is photo
        // 0.
        layout1Image1.setOnClickListener { notifyCollageImageClicked(0) }
        layout1Image2.setOnClickListener { notifyCollageImageClicked(1) }
        layout2Image1.setOnClickListener { notifyCollageImageClicked(0) }
        layout2Image2.setOnClickListener { notifyCollageImageClicked(1) }
        layout2Image3.setOnClickListener { notifyCollageImageClicked(2) }
    }

    /**
     * Returns null when snippetData, the photo list, the entry at that index, its photoDetails or
     * its url is null; otherwise it wraps the url.
     */
    fun getImageData(position: Int): ImageData? {
        return snippetData?.photos?.let { getItemAt(position, it) }?.photoDetails?.url?.let {
            ImageData(it)
        }
    }

    /**
     * The whole list is passed, not just the tapped photo. Photos without details stay in the list
     * as nulls, so each index still matches the tapped image's position.
     */
    fun notifyCollageImageClicked(position: Int) {
        snippetData?.photos?.let { photos ->
            listener?.onCollageImageClicked(
                photos.map { photo -> photo.photoDetails },
                position
            )
        }
    }

    interface ImageCollageListener {
        fun onCollageImageLayoutClicked(
            postId: String,
            trackingData: List<TrackingData>?
        )

        fun onCollageImageClicked(
            photos: List<ZPhotoDetails?>,
            position: Int
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
