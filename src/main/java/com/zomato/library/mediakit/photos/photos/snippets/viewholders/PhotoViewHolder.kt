/*
 * Holds one square photo tile with a dismiss icon for a RecyclerView. It keeps the bound Photo and
 * a listener for tile clicks and removals. On construction it looks up its views and sizes the
 * image to a square derived from the screen width. It also pads the item and gives the photo
 * container a white rounded, bordered background. PhotoRowRenderer creates it, sets photo on each
 * bind and attaches the click handlers that call the listener.
 */
package com.zomato.library.mediakit.photos.photos.snippets.viewholders

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

class PhotoViewHolder(view: View, val listener: PhotoViewHolder.PhotoActionListener?) :
    RecyclerView.ViewHolder(view) {
    /**
     * Reassigned on every bind, and click handlers read it when tapped, so a recycled holder
     * reports the photo it currently shows.
     */
    var photo: Photo? = null
    val rootView = view
    /**
     * These lookups are nullable, so every use goes through ?. and a layout without the view
     * simply skips that step.
     */
    val imageView: ZRoundedImageView? = view.findViewById<ZRoundedImageView>(R.id.image_view)
    val dismissIcon: ZIconFontTextView? = view.findViewById<ZIconFontTextView>(R.id.dismiss_icon)

    interface PhotoActionListener {
        fun onPhotoClick(photo: Photo, position: Int)

        fun onPhotoRemove(photo: Photo, position: Int)
    }

    companion object {
        private const val INITIAL_POSITION = 0
    }


    private val spacing = ResourceHelper.getDimensionPixelSize(R.dimen.grid_divider)

    private val horizontalDividerSize =
        ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding)

    private val selectIcon: ZCircularImageView? = view.findViewById<ZCircularImageView>(R.id.tick_back_icon)

    private val container: FrameLayout? = view.findViewById<FrameLayout>(R.id.photo_container)

    init {
        // Square tiles sized so that maxTagsPerRow + 1 of them fit across the screen
        val storeWidth: Int = ((ViewUtils.getScreenWidth() - ResourceHelper.getDimension(
            R.dimen
                .sushi_spacing_base
        ) * 3 - ResourceHelper.getDimension(R.dimen.nitro_padding_8) * WriteReviewFragment.maxTagsPerRow) /
                (WriteReviewFragment.maxTagsPerRow + 1)).toInt()

        // Worked example with assumed values: a 1080 px screen, 16 px base spacing, 8 px padding
        // and maxTagsPerRow 3 give (1080 - 48 - 24) / 4 = 252 px. The same value for height and
        // width keeps the tile square, and requestLayout applies the changed params.
        imageView?.layoutParams?.height = storeWidth
        imageView?.layoutParams?.width = storeWidth
        imageView?.requestLayout()
        // Side spacing on the left and right and the divider size as bottom padding separate
        // neighbouring tiles.
        itemView.setPadding(spacing, 0, spacing, horizontalDividerSize)

        container?.background = ViewUtils.createBorderedDrawable(
            color = ResourceHelper.getColor(R.color.sushi_white),
            strokeColor = ResourceHelper.getColor(R.color.sushi_white),
            strokeWidth = ResourceHelper.getDimension(R.dimen.half_dp).toInt(),
            cornerRadius = ResourceHelper.getDimension(R.dimen.corner_radius_base)
        )
    }
}
