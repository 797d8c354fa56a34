package com.zomato.ui.atomiclib.lottie

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZImageAndTitleProvider
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

/**
 * A row of an image (or Lottie animation) followed by a title.
 */
class ZLottieImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val lottieImageView: ZLottieImageView = ZLottieImageView(context)
    val textView: ZTextView = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(lottieImageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Binds the image and the title; the image part hides when there is no image data. */
    fun setData(data: ZImageAndTitleProvider?) {
        lottieImageView.setData(data?.zImageData)
        textView.bindTextDataWithDefaults(data?.zTitleData)
    }

    /**
     * Sizes the image part to width x height pixels, with optional start / end margins (dimen
     * resources). isLottie: the size is given to the animation view, else to the image view.
     */
    fun setImageDimensions(width: Int, height: Int, marginStartDimen: Int?, marginEndDimen: Int?, isLottie: Boolean) {
        val params = (lottieImageView.layoutParams as? LayoutParams)
            ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        marginStartDimen?.let { params.marginStart = resources.getDimensionPixelOffset(it) }
        marginEndDimen?.let { params.marginEnd = resources.getDimensionPixelOffset(it) }
        lottieImageView.layoutParams = params
        val target: View = if (isLottie) lottieImageView.lottieAnimationView else lottieImageView.imageView
        val childParams = target.layoutParams
        childParams.width = width
        childParams.height = height
        target.layoutParams = childParams
    }
}
