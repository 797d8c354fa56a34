/*
 * Binds a CircularIconData onto a circular text-icon view. Its code becomes the text, and its
 * color, background, border, type and size fields become the text color, fill, stroke, padding and
 * text size. bindData works out every value first, then hands the fill, stroke color and stroke
 * width to applyBackgroundStyle, which edits the view's background drawable in place, so that
 * background must be a GradientDrawable.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.sushilib.molecules.tags.SushiTagView
import com.zomato.ui.atomiclib.data.button.CircularIconData
import com.zomato.ui.atomiclib.utils.getAccentColor
import com.zomato.ui.atomiclib.utils.getButtonTypeIndex
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getSizeOrdinal
import com.zomato.ui.atomiclib.utils.orEmptyString

/**
 * A square-sized element which has a text element which can be used as an icon
 * height should be wrap_content
 * width should be same as height
 */
class ZCircleIconView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.circleIconTextStyle
): SushiTagView(ctx, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Mutates the background first so the stroke and fill edits stay on this view's drawable and
     * do not reach others sharing its constant state; the cast throws if the background is not a
     * GradientDrawable.
     */
    fun applyBackgroundStyle(solidColor: Int, strokeColor: Int, strokeSize: Int) {
        background.mutate()
        val gradient = background as GradientDrawable
        gradient.setStroke(strokeSize, ColorStateList.valueOf(strokeColor))
        gradient.setColor(solidColor)
    }

    fun bindData(buttonData: CircularIconData?, defaultVisibility: Int) {
        // A null or blank code takes the caller's defaultVisibility; any other code shows the
        // view.
        visibility = if (buttonData?.code.isNullOrBlank()) {
            defaultVisibility
        } else {
            View.VISIBLE
        }
        text = buttonData?.code.orEmptyString()

        val textColor = context?.getColorWithTransparency(buttonData?.color) ?: getAccentColor(context)
        // Type index 0 is drawn filled: with no usable bgColor it fills with the text color and
        // draws the glyph white, so color red, no bgColor and type 0 give a red circle, red border
        // and white glyph. Other types default to a transparent fill with the glyph in the text
        // color.
        val fillColor = context?.getColorWithTransparency(buttonData?.bgColor)
            ?: if (getButtonTypeIndex(buttonData?.type) == 0) textColor else Color.TRANSPARENT
        val iconTextColor = if (getButtonTypeIndex(buttonData?.type) == 0) {
            ContextCompat.getColor(context, R.color.sushi_white)
        } else {
            textColor
        }

        val strokeColor = context?.getColorWithTransparency(buttonData?.borderColor) ?: textColor
        var strokeSize = resources.getDimensionPixelSize(R.dimen.sushi_stoke_width_small)
        var padding = resources.getDimensionPixelSize(R.dimen.circular_icon_padding_large)
        var fontSize = resources.getDimension(R.dimen.circular_icon_textsize_large)

        // Size ordinal 1 uses the medium dimensions, 2 the small ones; anything else keeps the large ones
        when (getSizeOrdinal(buttonData?.size)) {
            1 -> {
                strokeSize = resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                padding = resources.getDimensionPixelSize(R.dimen.circular_icon_padding_medium)
                fontSize = resources.getDimension(R.dimen.circular_icon_textsize_medium)
            }
            2 -> {
                strokeSize = resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                padding = resources.getDimensionPixelSize(R.dimen.circular_icon_padding_small)
                fontSize = resources.getDimension(R.dimen.circular_icon_textsize_small)
            }
        }

        setTextColor(iconTextColor)

        // Applied after the size switch so an explicit stroke width wins over every size preset.
        strokeSize = buttonData?.explicitStrokeWidth ?: strokeSize

        applyBackgroundStyle(fillColor, strokeColor, strokeSize)

        setPadding(padding, padding, padding, padding)
        // Pixel units because getDimension already returns pixels; a scaled unit would convert
        // them a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
    }
}
