package com.zomato.ui.atomiclib.lottie

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.loadZImage

/**
 * Shows an image, or its Lottie animation when the image data carries an animation url. Both
 * child views fill this view.
 */
class ZLottieImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val imageView: ZRoundedImageView = ZRoundedImageView(context)
    val lottieAnimationView: ZLottieAnimationView = ZLottieAnimationView(context)

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(lottieAnimationView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        lottieAnimationView.visibility = View.GONE
    }

    /**
     * An animation url plays the animation and hides the image; otherwise the image is loaded
     * and the animation hidden. Null hides this view.
     */
    fun setData(data: ZImageData?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        if (!data.animationData?.url.isNullOrBlank()) {
            imageView.visibility = View.GONE
            ZLottieAnimationView.bindAnimationData(lottieAnimationView, data.animationData)
        } else {
            lottieAnimationView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            imageView.loadZImage(data)
        }
    }
}
