/*
 * Adds a rounded image from the size_48 dimension ahead of the inherited checkable strip's views
 * and loads it from image data on request. init builds the image and inserts it at index 0, so it
 * leads the row for any layout argument. setImageData can then be called again to load new data
 * into that same view.
 */
package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.application.zomato.R
import com.makeramen.roundedimageview.RoundedImageView
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.molecules.ZCheckableStripV2
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults

class ImageCheckableStrip @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0, layout: Int = 0) : ZCheckableStripV2(ctx, attrs, defStyleAttr, defStyleRes, layout) {

    var primaryImageView: RoundedImageView? = null
    var frameLayout: FrameLayout? = null

    init {
        primaryImageView = RoundedImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(ResourceHelper.getDimensionPixelOffset(R.dimen.size_48), ResourceHelper.getDimensionPixelOffset(R.dimen.size_48))
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Only the third margin argument is given (sushi_spacing_extra), and the other three
            // are passed as null.
            setMarginsFromDimensWithDefaults(null, null, R.dimen.sushi_spacing_extra, null)
            cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_mini)
            borderWidth = ResourceHelper.getDimension(R.dimen.border_stroke_width)
        }

        addView(primaryImageView, 0)

    }

    fun setImageData(imageData: ImageData?) {
        // Loading is handed to loadImageAndToggleVisibilityDefault on the image created in init,
        // with null as its second argument.
        primaryImageView.loadImageAndToggleVisibilityDefault(imageData, null)
    }
}
