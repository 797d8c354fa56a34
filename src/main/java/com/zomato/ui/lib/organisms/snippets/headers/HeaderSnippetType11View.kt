/*
 * Inflates a header with a background image, a foreground image and a lottie animation, then binds
 * them from HeaderSnippetDataType11. setData feeds the bottom image to the lottie view and loads
 * both images. After layout, the lottie view's height is set from its width.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.lottie.ZLottieImageView
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.applyImageSize

class HeaderSnippetType11View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<HeaderSnippetDataType11> {

    var bgImage: ZRoundedImageView? = null
    var image: ZRoundedImageView? = null
    var lottieImageView: ZLottieImageView? = null
    /**
     * Width-to-height ratio of the lottie view: a width of 528 px gives a height of 100 px.
     */
    val LOTTIE_ASPECT_RATIO = 5.28f
    var currentData: HeaderSnippetDataType11? = null

    init {
        val view = inflate(context, R.layout.header_snippet_type_11, this)
        bgImage = view.findViewById(R.id.bg_image)
        image = view.findViewById(R.id.image)
        lottieImageView = view.findViewById(R.id.lottie_image_view)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    private fun setAnimationData(data: ImageData?) {
        lottieImageView?.setData(ZImageData.create(data))
        // The width is known only after layout, so the height is set in a posted task rather than
        // right away.
        lottieImageView?.post {
            // Height follows the laid-out width at the fixed lottie aspect ratio
            lottieImageView?.let {
                it.layoutParams?.height = (it.width / LOTTIE_ASPECT_RATIO).toInt()
                it.requestLayout()
            }
        }
    }

    override fun setData(data: HeaderSnippetDataType11?) {
        // A null input returns early and leaves the previous content on screen.
        data ?: return
        currentData = data
        setAnimationData(data.bottomImage)
        bgImage?.loadImageAndToggleVisibilityDefault(data.bgImageData, null)
        image?.apply {
            // The size is applied before loading so the image is laid out at its configured
            // dimensions.
            applyImageSize(data.imageData)
            loadImageAndToggleVisibilityDefault(data.imageData, null)
        }
    }
}
