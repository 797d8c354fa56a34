/*
 * A RecyclerView view holder for an add-ons row that looks up a root layout, a collapsible button
 * and a stacked-image view from its item view. It also builds circular image data whose size comes
 * from the add-ons data bound to it. The listener interface declares a click callback and a
 * visibility callback, each taking a position and the row data. createImageData reads addOnsData,
 * so that field must be set before images are built or the 30 dp fallback size is used.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.molecules.ZMultipleStackedImageView

class AddOnsCollapsibleViewHolder(itemView: View, val listener: AddOnsCollapsibleListener) : RecyclerView.ViewHolder(itemView) {
    interface AddOnsCollapsibleListener {
        fun onAddOnsCollapsibleClicked(position: Int, addOnsCollapsibleData: AddOnsCollapsibleData?)
        fun onAddOnsVisible(menuGroup: ZMenuGroup?, position: Int, addOnsCollapsibleData: AddOnsCollapsibleData?)
    }

    companion object {
        val DEFAULT_INDEX = 0
    }

    val rootLayout: ConstraintLayout?
    val collapsibleButton: ZTextView?
    val stackedImages: ZMultipleStackedImageView?
    var addOnsData: AddOnsCollapsibleData? = null

    /**
     * The width and height each fall back to 30 when addOnsData or its imagesConfig is null. The
     * URL gets those values converted from dp to pixels, passed height first and then width, while
     * the returned ImageData keeps the raw dp numbers. For example, with no config on a screen
     * with density 2, both URL parameters are 60 and both ImageData sizes are 30. A grayscale
     * filter is attached only when isGrayScale is true.
     */
    fun createImageData(url: String?, isGrayScale: Boolean): ImageData {
        val width = addOnsData?.imagesConfig?.width ?: 30
        val height = addOnsData?.imagesConfig?.height ?: 30
        val sizedUrl = OrderUtils.appendImageParams(
            ViewUtils.dpToPx((addOnsData?.imagesConfig?.height ?: 30).toFloat()).toInt(),
            ViewUtils.dpToPx((addOnsData?.imagesConfig?.width ?: 30).toFloat()).toInt(),
            url
        )
        // A null sized URL becomes an empty string, so the url field here is never null.
        return ImageData(
            url = sizedUrl.orEmpty(),
            height = height,
            width = width,
            type = ImageType.CIRCLE,
            imageFilter = if (isGrayScale) ImageFilter("grayscale", null) else null
        )
    }

    init {
        rootLayout = itemView.findViewById(R.id.root)
        // The safe cast yields null, rather than throwing, when the view is missing or is not a
        // ZTextView.
        collapsibleButton = itemView.findViewById<View>(R.id.collapsibleButton) as? ZTextView
        stackedImages = itemView.findViewById(R.id.stacked_images)
    }
}
