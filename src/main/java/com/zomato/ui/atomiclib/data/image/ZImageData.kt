/*
 * Describes one image to render: source URL, background colour, click action, sizing, border,
 * animation, filter and accessibility text. Instances are usually built by create, which copies
 * fields from an ImageData and folds the circle and placeholder settings into a ZColorData.
 * getBgColor then resolves the background colour at draw time from the hex string, the ZColorData
 * or transparency, in that order.
 */
package com.zomato.ui.atomiclib.data.image

import android.content.Context
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionInterface
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.ContentDescribed
import com.zomato.ui.atomiclib.utils.parseColorOrDefault

import java.io.Serializable

/**
 * imageDimensionInterface is the only var, so it can be replaced after construction. create never
 * sets contentDescription, which leaves it null.
 */
data class ZImageData(
        val url: String?,
        val bgColor: ZColorData,
        val bgColorHex: String?,
        val clickAction: ActionItemData? = null,
        val option: Int,
        var imageDimensionInterface: ImageDimensionInterface? = null,
        val scaleType: ImageView.ScaleType? = null,
        override val contentDescription: AccessibilityVoiceOverData? = null,
        val border: Border? = null,
        val animationData: AnimationData? = null,
        val placeHolderColor: ColorData? = null,
        val aspectRatio: Float? = null,
        val imageFilter: ImageFilter? = null,
        val height: Int? = null,
        val width: Int? = null,
        val scaleFactor: Float? = null,
        val transparency: Float? = null
) : ContentDescribed, Serializable {

    // A non-blank hex colour wins; it falls back to the theme's background colour if it cannot be parsed.
    fun getBgColor(context: Context): Int {
        return when {
            // A null or whitespace-only hex skips this branch, so bgColor decides instead.
            !bgColorHex.isNullOrBlank() -> parseColorOrDefault(ThemeUtils.resolveThemeColor(android.R.attr.colorBackground, context), bgColorHex)
            // An empty ZColorData gives full transparency rather than calling getColor.
            bgColor.colorData == null -> ContextCompat.getColor(context, R.color.color_transparent)
            else -> bgColor.getColor(context)
        }
    }

    companion object{
        @JvmOverloads
        fun create(
                imageData: ImageData? = null,
                circleRadius: Int = Int.MIN_VALUE,
                circleFromDecoratorPx: Int = Int.MIN_VALUE,
                option: Int = 0,
                scaleType: ImageView.ScaleType? = null,
                imageDimensionInterface: ImageDimensionInterface? = null,
                // GUESS, read from the name: a colour resource behind the image until it loads,
                // in the colour-resource slot (the image's own background colour still wins).
                @ColorRes placeholderColor: Int? = null
        ): ZImageData {
            // A given placeholderColor replaces circleFromDecoratorPx here. For example,
            // create(circleFromDecoratorPx = 8) passes 8, but adding placeholderColor passes that
            // resource id, and 8 is ignored.
            val bgColor = ZColorData.create(circleRadius, placeholderColor ?: circleFromDecoratorPx, imageData?.bgColor)
            // The ImageData's own dimension interface beats the argument. Only option, scaleType
            // and the colour come from the arguments, so a null imageData yields a null URL and
            // null optional fields.
            return ZImageData(
                    imageData?.url,
                    bgColor,
                    imageData?.backgroundColorHex,
                    imageData?.clickAction,
                    option,
                    imageData?.imageDimensionInterface ?: imageDimensionInterface,
                    scaleType,
                    border = imageData?.border,
                    animationData = imageData?.animationData,
                    placeHolderColor=imageData?.placeHolderColor,
                    aspectRatio = imageData?.aspectRatio,
                    imageFilter = imageData?.imageFilter,
                    height = imageData?.height,
                    width = imageData?.width,
                    transparency = imageData?.transparency,
                    scaleFactor = imageData?.scaleFactor
            )
        }
    }
}
