/*
 * Holds the views and sizes of a floating pill, plus the animators that slide it and fade in the
 * snippet background. The init block sizes the pill, its shadow background and its container,
 * disables their clicks, and makes the snippet background transparent. The listener classes in
 * this package then change clickability, visibility and isPillVisible as the animators run.
 * contentWidth and centerOffset are set after init, so the animator getters work only once
 * construction has finished.
 */
package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.application.zomato.R
import com.application.zomato.activities.ViewClickDispatcher
import com.application.zomato.upload.UploadManager
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.applyNewShapeBackground
import com.zomato.ui.atomiclib.utils.setRadialGradientBackground
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius

class AssistedBuyingViewHolder(val itemView: View) {
    var pillAnimatorSet: AnimatorSet? = null
    var assistedBuyingData: AssistedBuyingData? = null
    /**
     * Cleared when a pill animation starts, and set true again when a collapse, reset or
     * text-visibility animation ends.
     */
    var isPillVisible = false

    val whiteColor = ResourceHelper.getColor(R.color.sushi_white)
    val strokeThickness = ResourceHelper.getDimensionPixelOffset(R.dimen.thickness)
    val pillView: ZIconFontTextView = itemView.findViewById(R.id.pillView1)
    val pillViewBackground: View = itemView.findViewById(R.id.pillView1Background)
    val pillContainer: LinearLayout = itemView.findViewById(R.id.pillView2)
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle1)
    val pillSize = ResourceHelper.getDimensionPixelOffset(R.dimen.size_60)
    val pillMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)
    /**
     * The background is one margin wider than the pill. For example, a 60px pill with a 20px
     * margin gives an 80px square with a gradient radius of 40px.
     */
    val pillBackgroundSize = pillSize + pillMargin
    val smallGap = ResourceHelper.getDimensionPixelOffset(R.dimen.size_6)

    val cornerRadius = pillSize / 2f
    val outlineProvider = RoundOutlineProvider()

    init {
        pillView?.updateLayoutParams {
            height = pillSize
            width = pillSize
        }
        pillView?.setOnClickListener(ViewClickDispatcher(this@AssistedBuyingViewHolder,13))
        // The click dispatcher is attached now, but clicks stay off until an animator listener
        // enables them.
        pillView?.isClickable = false
        pillViewBackground?.updateLayoutParams {
            height = pillBackgroundSize
            width = pillBackgroundSize
        }
        pillViewBackground?.outlineProvider = outlineProvider
        pillViewBackground?.isClickable = false
        // Translucent black fades to transparent over half the background's width, so the shadow
        // reaches the square's edges.
        pillViewBackground?.let { setRadialGradientBackground(it, (pillBackgroundSize / 2).toFloat(),
            intArrayOf(ResourceHelper.getColor(R.color.color_black_alpha_twenty_five),
                ResourceHelper.getColor(R.color.color_transparent))) }

        pillContainer?.updateLayoutParams {
            height = pillSize
            width = pillSize
        }
        // Posted, so the outline provider is set on a later main-thread pass, after this
        // constructor returns.
        pillContainer?.post { pillContainer.outlineProvider = outlineProvider }
        pillContainer?.setOnClickListener(ViewClickDispatcher(this@AssistedBuyingViewHolder,13))
        pillContainer?.isClickable = false
        itemView.setBackgroundResource(R.drawable.gradient_bottom_long)
        // The background starts fully transparent, and getAlphaAnimator fades it in to 255.
        itemView.background.alpha = 0
    }

    val contentWidth: Int = (ViewUtils.getScreenWidth() -
            (ResourceHelper.getDimensionPixelOffset(R.dimen.size35) * 2))
    /**
     * This works out to size35 minus size12, up to integer rounding. For example, a 1080px screen
     * with size35 = 35 and size12 = 12 gives contentWidth 1010 and an offset of 23.
     */
    val centerOffset: Int = (ViewUtils.getScreenWidth() - contentWidth)/2 -
            ResourceHelper.getDimensionPixelOffset(R.dimen.size12)

    fun getAlphaAnimator(): ObjectAnimator {
        // Animates the alpha of the background drawable, not the view's own alpha.
        return ObjectAnimator.ofPropertyValuesHolder(itemView.background,PropertyValuesHolder.ofInt("alpha",0,255))
    }

    fun getPillTranslateAnimator(): ObjectAnimator{
        // Moves the pill left by half the content width, less half the pill (integer division).
        // For example, contentWidth 1000 and pillSize 60 give -470.
        return ObjectAnimator.ofFloat(pillView, "translationX", -(contentWidth.toFloat()) / 2 + pillSize / 2)
    }

    fun getBackgroundTranslateAnimator(): ObjectAnimator {
        // Uses the same offset as the pill, so the shadow stays under it.
        return ObjectAnimator.ofFloat(pillViewBackground, "translationX",
            -(contentWidth.toFloat()) / 2 + pillSize / 2)
    }


    companion object {
        const val INITIAL_STATE = 0
    }

    class RoundOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view == null) return
            // The radius comes from the current height on every query, so the shape stays a
            // capsule at any size. The provider also turns on clipping for each view it serves.
            val radius = (view.height / 2).toFloat()
            outline?.setRoundRect(0, 0, view.width, view.height, radius)
            view.clipToOutline = true
        }
    }

    val zeroInset = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
    val pillPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.size20)

    // Bordered shape when a background color is given, otherwise a plain rounded fill.
    fun applyBackground(
        view: View?,
        backgroundColorData: ColorData?,
        customBorderColor: Int?
    ) {
        if (view == null) return

        backgroundColorData?.also { backgroundColorData ->
            val borderColor = customBorderColor ?: whiteColor
            // Turns the colour data into a colour int using the application context.
            val bgColor =
                ZColorData.create(colorData = backgroundColorData).getColor(UploadManager.appContext)
            view.applyNewShapeBackground(
                strokeColorResId = borderColor,
                cornerRadius = cornerRadius,
                fillColorResId = bgColor,
                strokeWidth = strokeThickness
            )
        } ?: run {
            // With no background data, the border colour (white by default) is used as the fill of
            // a rounded solid shape.
            val borderColor = customBorderColor ?: whiteColor
            setSolidBackgroundWithRadius(cornerRadius, borderColor, view)
        }
    }
}
