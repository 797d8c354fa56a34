/*
 * Gives views rounded card backgrounds built from a GradientDrawable, optionally wrapped in a
 * LayerDrawable whose negative insets push rounded edges past the view's bounds, so stacked views
 * can read as one card. applyCardOffsets works out that inset and passes it to setCardBackground,
 * which does the drawing. The file also adds the light status bar flag and sizes an image's height
 * from an aspect ratio.
 */
package payments.zomato.ui.android.utils

import android.app.Activity
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.View
import androidx.annotation.ColorRes
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

/**
 * Each true flag calls setCardBackground, and each call replaces the background, so when several
 * flags are set the last one checked wins: whole, then topAndBottom, then bottom, then top.
 */
fun View.applyCardOffsets(
    top: Boolean,
    bottom: Boolean,
    topAndBottom: Boolean,
    whole: Boolean,
    cornerSize: Float,
    strokeWidth: Int?,
    @ColorRes backgroundColorRes: Int?
) {
    // The inset is the pico spacing plus the corner radius, negated; with a spacing of 2px and
    // cornerSize 8.6f it is -(2 + 8) = -10, moving the chosen edge 10px outside the view so its
    // rounded corners are clipped away.
    val offsetCoefficient = -(context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico) + cornerSize.toInt())

    if (top) {
        // The inset order is left, top, right, bottom, so only the top edge is moved out and only
        // the bottom corners show.
        setCardBackground(
            intArrayOf(0, offsetCoefficient,0,0),
            cornerSize,
            strokeWidth,
            backgroundColorRes
        )
    }

    if (bottom) {
        // Only the bottom edge is moved out, leaving the top corners visible.
        setCardBackground(
            intArrayOf(0, 0,0, offsetCoefficient),
            cornerSize,
            strokeWidth,
            backgroundColorRes
        )
    }

    if (topAndBottom) {
        // No corner size is passed here, so this drawable has square corners, with both ends moved
        // outside the view.
        setCardBackground(
            intArrayOf(0, offsetCoefficient,0, offsetCoefficient),
            strokeWidth = strokeWidth,
            backgroundColorRes = backgroundColorRes
        )
    }

    if (whole) {
        setCardBackground(
            cornerSize = cornerSize,
            strokeWidth = strokeWidth,
            backgroundColorRes = backgroundColorRes
        )
    }
}

/**
 * Runs only on API 23 and above and ORs the flag into the current value, so flags that are already
 * set are kept; on older versions nothing changes.
 */
fun Activity.setLightStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val flags = window.decorView.systemUiVisibility // get current flag
        window.decorView.systemUiVisibility = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // use | operator to append new flag
    }
}

/**
 * Height is width divided by aspectRatio, truncated: width 300 with ratio 1.5 gives 200. Nothing
 * changes if either value is null.
 */
fun ZRoundedImageView.setAspectRatioHeight(aspectRatio: Float?, width: Int?, height: Int? = null) {
    if (aspectRatio == null || width == null) {
        return
    }
    val params = this.layoutParams
    params.height = (width / aspectRatio).toInt()
    // The params are assigned back so the view applies the new height.
    this.layoutParams = params
}

/**
 * With every argument null this draws a plain white rectangle. The fill falls back to white, the
 * stroke is always grey_100 and is drawn only when a width is given, and the radius is set only
 * when cornerSize is given.
 */
fun View.setCardBackground(
    widthHeightToOffsetNegative: IntArray? = null,
    cornerSize: Float? = null,
    strokeWidth: Int? = null,
    @ColorRes backgroundColorRes: Int? = null
) {
    val gd = GradientDrawable()
    gd.shape = GradientDrawable.RECTANGLE
    gd.setColor(context.resources.getColor(backgroundColorRes?:R.color.sushi_white))

    if (strokeWidth != null) {
        gd.setStroke(strokeWidth, context.resources.getColor(R.color.sushi_grey_100))
    }

    if (cornerSize != null) {
        gd.cornerRadius = cornerSize
    }

    // The array must hold at least four insets, in the order left, top, right, bottom; negative
    // values draw the shape beyond the view's edges.
    if (widthHeightToOffsetNegative != null) {
        val layer = LayerDrawable(arrayOf<Drawable>(gd))
        layer.setLayerInset(
            0,
            widthHeightToOffsetNegative[0],
            widthHeightToOffsetNegative[1],
            widthHeightToOffsetNegative[2],
            widthHeightToOffsetNegative[3]
        )
        this.background = layer
    } else {
        this.background = gd
    }
}

/**
 * Gives the view a rounded card background: bgColor fill, a border_stroke_width outline in
 * strokeColor and corner radius cornerRadius (px).
 */
fun setPaddingWithAlpha(cornerRadius: Int, bgColor: Int, strokeColor: Int, view: View?) {
    // A null view makes the call do nothing.
    view ?: return
    val gd = GradientDrawable()
    gd.shape = GradientDrawable.RECTANGLE
    gd.setColor(bgColor)
    gd.setStroke(view.context.resources.getDimensionPixelSize(R.dimen.border_stroke_width), strokeColor)
    gd.cornerRadius = cornerRadius.toFloat()
    view.background = gd
}
