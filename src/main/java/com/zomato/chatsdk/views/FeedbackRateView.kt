/*
 * Lays out one image view per rating item in a flow layout and reports taps on them to a
 * RatingSelectionListener. setData rebuilds all children from the items, choosing each image from
 * selectedPosition or the item's own selected flag. setSelectedPosition, setRatingEnabled and
 * setInteraction change state that setData or later taps read, and updateImages resets every child
 * to its unselected image.
 */
package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.zimageloader.ZImageLoader

class FeedbackRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowLayout(context = context, attrs = attrs, defStyleAttr = defStyleAttr) {
    internal var ratingItems: List<FeedbackRatingViewData>? = null
    private var itemSize = resources.getDimensionPixelOffset(R.dimen.size_36)
    private val itemPadding = resources.getDimensionPixelOffset(R.dimen.z_triangle_half_width)
    internal var ratingEnabled = true
    private var selectedPosition: Int? = null
    internal var listener: RatingSelectionListener? = null

    /**
     * Children are matched to items by index, which holds because setData adds one view per item
     * in list order.
     */
    fun updateImages() {
        ratingItems?.forEachIndexed { idx, ratingImageViewData ->
            (getChildAt(idx) as? ImageView)?.loadImageWithDefaults(ratingImageViewData.unSelectedData)
        }
    }

    fun setData(data: List<FeedbackRatingViewData>?) {
        // A null list leaves the current items and views untouched.
        data ?: return
        ratingItems = data
        removeAllViews()
        data.forEach { ratingImageViewData ->
            context?.run {
                val imageData = ratingImageViewData.selectedData
                val imageView = AppCompatImageView(context).apply {
                    // Width and height come from the selected image's size in pixels, falling back
                    // to the size_36 dimension when missing.
                    layoutParams = ViewGroup.MarginLayoutParams(
                        imageData?.width?.toPixels() ?: itemSize,
                        imageData?.height?.toPixels() ?: itemSize
                    )
                    scaleType = ImageView.ScaleType.FIT_XY
                    setPadding(itemPadding, itemPadding, itemPadding, itemPadding)
                    val rating = ratingImageViewData.rating

                    // selectedPosition is compared with the item's rating, not its index: with
                    // selectedPosition 4, the item whose rating is 4 shows its selected image and
                    // every other item follows its own selected flag.
                    selectedPosition?.let {
                        if (rating == it) {
                            loadImageWithDefaults(ratingImageViewData.selectedData)
                        } else {
                            val imageData = if (ratingImageViewData.selected) {
                                ratingImageViewData.selectedData
                            } else {
                                ratingImageViewData.unSelectedData
                            }
                            loadImageWithDefaults(imageData)
                        }
                    } ?: run {
                        val imageData = if (ratingImageViewData.selected) {
                            ratingImageViewData.selectedData
                        } else {
                            ratingImageViewData.unSelectedData
                        }
                        loadImageWithDefaults(imageData)
                    }
                    // Preload the image for the opposite selection state
                    ZImageLoader.loadBitmapWithCallback(
                        context = context,
                        imageUrl = if (ratingImageViewData.selected) {
                            ratingImageViewData.unSelectedData?.url
                        } else {
                            ratingImageViewData.selectedData?.url
                        },
                        callback = null
                    )
                    // ratingEnabled is read at tap time, so disabling it after setData also stops
                    // taps on existing views.
                    setOnClickListener {
                        if (ratingEnabled) {
                            listener?.onRatingSelected(
                                ratingImageViewData
                            )
                        }
                    }
                }
                addView(imageView)
            }
        }
    }

    /**
     * The listener is read at tap time, so it may be set before or after setData.
     */
    fun setInteraction(interaction: RatingSelectionListener) {
        this.listener = interaction
    }

    fun setRatingEnabled(enabled: Boolean) {
        this.ratingEnabled = enabled
    }

    /**
     * Only stored; it affects images the next time setData runs and does not redraw current
     * children.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    fun interface RatingSelectionListener {
        fun onRatingSelected(data: FeedbackRatingViewData)
    }
}
