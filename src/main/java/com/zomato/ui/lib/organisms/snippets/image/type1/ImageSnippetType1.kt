/*
 * Horizontal row view that rebuilds up to three rounded image views from ImageSnippetDataType1
 * each time data is set. setData clears all children, then adds the left, centre and right images
 * in that order, skipping any that are null. The side images are forced to the size_64 square,
 * while the centre image uses its own dimensions plus start and end spacing.
 */
package com.zomato.ui.lib.organisms.snippets.image.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setLayoutGravity
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults

class ImageSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), DataSetter<ImageSnippetDataType1> {

    init {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        layoutParams = LayoutParams(-1, -2)
        gravity = Gravity.CENTER
        setLayoutGravity(Gravity.CENTER, this)
        setMarginsFromDimensWithDefaults(
            bottom = R.dimen.sushi_spacing_base,
            top = R.dimen.sushi_spacing_loose
        )
    }

    /**
     * Resolved on first access, so the dimension is read once and reused for both side images.
     */
    private val imageSize: Int by lazy {
        resources.getDimensionPixelOffset(R.dimen.size_64)
    }

    fun createImageView(imageData: ImageData?, imageSizeParam: Int?): ZRoundedImageView? {
        imageData ?: return null
        return ZRoundedImageView(context).apply {
            // Size precedence is the explicit parameter, then the data's width in pixels, then
            // WRAP_CONTENT. For example, a null parameter with a width of 40 gives 40.toPixels().
            val width =
                imageSizeParam ?: imageData.width?.toPixels()
                    ?: ViewGroup.LayoutParams.WRAP_CONTENT
            val height =
                imageSizeParam ?: imageData.height?.toPixels()
                    ?: ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = LinearLayout.LayoutParams(width, height)
            loadZImageAndToggleVisibility(
                ZImageData.create(imageData = imageData, scaleType = ImageView.ScaleType.CENTER),
                null
            )
        }
    }

    override fun setData(data: ImageSnippetDataType1?) {
        // Clearing first keeps a rebound view from stacking images left over from earlier data.
        removeAllViews()
        createImageView(data?.leftImage, imageSize)?.let { addView(it) }
        val imageView = createImageView(data?.image, null)
        imageView.setMarginsFromDimensWithDefaults(
            start = R.dimen.sushi_spacing_extra,
            end = R.dimen.sushi_spacing_extra
        )
        // Added between the two side images so the centre image sits in the middle of the row.
        imageView?.let { addView(it) }
        createImageView(data?.rightImage, imageSize)?.let { addView(it) }
    }
}
