/*
 * Shows one subtitle row: an optional prefix image beside a title, inflated from
 * horizontal_subtitle_view. The instance bind forwards to the companion bind, then may override
 * gravity and fade the row in. The companion bind hides the row for null data, and otherwise sizes
 * and loads the prefix image, binds the title and sets its margins and drawable padding.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.ZStaticTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.toPixels

class HorizontalSubtitleView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val leftImage: ZRoundedImageView
    private val titleView: ZStaticTextView

    private val container: HorizontalSubtitleView = this

    init {
        inflate(context, R.layout.horizontal_subtitle_view, this)
        orientation = HORIZONTAL
        leftImage = findViewById(R.id.leftImage)
        titleView = findViewById(R.id.horizontal_subtitle_title)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Binds one subtitle row: [titleTextSize] is the text style type, [titleColor] a colour
     * resource, [titleFont] the dimen resource between image and title, [gravity] the row's
     * gravity (image top/centre when null); [animate] fades the row in.
     */
    fun bind(
        data: TextData?,
        titleTextSize: Int,
        titleColor: Int,
        titleFont: Int?,
        titleMaxLines: Int,
        gravity: Int?,
        animate: Boolean
    ) {
        // titleFont goes in as imagePadding, with no image size and no top pinning, so the
        // companion sets CENTER_VERTICAL before the gravity below may replace it.
        bind(this, data, titleTextSize, titleMaxLines, titleFont, titleColor, null, false)
        gravity?.let { container.gravity = it }
        // Only a visible row fades in, so a row hidden for null data is not animated.
        if (animate && visibility == View.VISIBLE) {
            alpha = 0f
            animate().alpha(1f).setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong()).start()
        }
    }

    companion object {
        fun bind(view: HorizontalSubtitleView, textData: TextData?, styleId: Int, maxLines: Int, imagePadding: Int?, color: Int, imageSize: Int?, setImageOnTop: Boolean) {
            if (textData == null) {
                view.visibility = View.GONE
                return
            }

            view.visibility = View.VISIBLE

            // Sizes start from the image's current layout params and are overwritten only by the
            // branches below.
            var imageHeight = view.leftImage.layoutParams.height
            var imageWidth = view.leftImage.layoutParams.width

            textData.prefixImage.let {
                if (it?.width != null && it.height != null) {
                    imageWidth = it.width?.toPixels() ?: imageSize ?: imageWidth
                    imageHeight = it.height?.toPixels() ?: imageSize ?: imageHeight
                } else if ((textData.prefixImage?.width == null || textData.prefixImage?.width == view.context.resources.getDimensionPixelSize(R.dimen.dimen_10)) && (textData.prefixImage?.aspectRatio == null || textData.prefixImage?.aspectRatio == 1f)) {
                    if ((textData.prefixImage?.height == null || textData.prefixImage?.height == view.context.resources.getDimensionPixelSize(R.dimen.dimen_10)) && (textData.prefixImage?.aspectRatio == null || textData.prefixImage?.aspectRatio == 1f)) {
                        // This gives a square of imageSize or dimen_10; with no prefix image
                        // fields at all, the else branch is also square because the ratio falls
                        // back to 1.
                        if (textData.prefixImage?.width != null || textData.prefixImage?.height != null || textData.prefixImage?.aspectRatio == 1f) {
                            imageHeight = imageSize ?: view.context.resources.getDimensionPixelSize(R.dimen.dimen_10)
                            imageWidth = imageSize ?: view.context.resources.getDimensionPixelSize(R.dimen.dimen_10)
                        } else {
                            imageHeight = imageSize ?: view.context.resources.getDimensionPixelSize(R.dimen.dimen_10)
                            imageWidth = (imageHeight * (textData.prefixImage?.aspectRatio ?: 1f)).toInt()
                        }
                    } else {
                        // A height other than the dimen_10 size is converted and the width follows
                        // the ratio; for example, height 20 with no ratio gives a square of
                        // 20.toPixels().
                        imageHeight = it?.height?.toPixels() ?: imageSize ?: view.context.resources.getDimensionPixelSize(R.dimen.dimen_10)
                        imageWidth = (imageHeight * (textData.prefixImage?.aspectRatio ?: 1f)).toInt()
                    }
                } else {
                    // The width drives the size and height equals width divided by ratio, so a
                    // width converting to 40 px at ratio 2 gives 20 px high; a missing width falls
                    // back to imageSize or dimen_10.
                    imageWidth = textData.prefixImage?.width?.toPixels() ?: imageSize ?: view.context.resources.getDimensionPixelSize(R.dimen.dimen_10)
                    imageHeight = (imageWidth / (textData.prefixImage?.aspectRatio ?: 1f)).toInt()
                }
            }

            // Params are rebuilt only when the size changed, and the new LinearLayout params reset
            // any margins the image had.
            if (imageHeight != view.leftImage.layoutParams.height || imageWidth != view.leftImage.layoutParams.width) {
                view.leftImage.layoutParams = LinearLayout.LayoutParams(imageWidth, imageHeight)
            }
            view.leftImage.loadImageAndToggleVisibilityDefault(textData.prefixImage, null)

            view.container.gravity = if (setImageOnTop) Gravity.TOP else Gravity.CENTER_VERTICAL
            // Uses bindTextWithIcon when the static view exposes a zTextView, and otherwise falls
            // back to ZStaticTextView.bindTextData with a ZTextData built from the same style,
            // lines and colour.
            view.titleView.zTextView?.bindTextWithIcon(textData, styleId, maxLines, color)
                ?: ZStaticTextView.bindTextData(view.titleView, ZTextData.create(styleId, textData, maxLines = maxLines, textColor = color), false, 0, true)
            imagePadding?.let {view.titleView.compoundDrawablePadding = getDimenPixels(it, view.titleView.context)}

            // The start margin is the imagePadding dimen, or sushi_spacing_micro, when a prefix
            // image exists, and sushi_spacing_femto otherwise; the end margin is always micro. The
            // edited params are assigned back so the change takes effect.
            view.titleView.layoutParams = ((view.titleView.layoutParams) as? LinearLayout.LayoutParams)?.let {
                it.marginStart = when {
                    textData.prefixImage != null -> {
                        imagePadding?.let { getDimenPixels(it, view.context) } ?: getDimenPixels(R.dimen.sushi_spacing_micro, view.context)
                    }
                    else -> view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                }
                it.marginEnd = view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                it
            }
        }
    }

}
