package com.zomato.ui.atomiclib.data

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorResolved
import java.io.Serializable

/**
 * A linear gradient sent by the server: its colors in order, the orientation name (one of
 * GradientDrawable.Orientation, e.g. "left_right"), and an optional corner radius and stroke.
 */
data class GradientColorData(
    @Expose
    @SerializedName("colors")
    var colors: List<ColorData>? = null,
    @Expose
    @SerializedName("orientation")
    var orientation: String? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Float? = null,
    @Expose
    @SerializedName("stroke_color")
    var strokeColor: ColorData? = null,
    @Expose
    @SerializedName("stroke_width")
    var strokeWidth: Int? = null,
    @Expose
    @SerializedName("height_percentage")
    var heightPercentage: Float? = null
) : Serializable {

    /** Per-corner radii (x/y pairs: top-left, top-right, bottom-right, bottom-left) a view sets before drawing; wins over cornerRadius. */
    var cornerRadiusArray: List<Float>? = null

    private fun resolvedColors(context: Context): IntArray =
        colors.orEmpty().mapNotNull { getColorResolved(context, it) }.toIntArray()

    private fun resolvedOrientation(default: GradientDrawable.Orientation): GradientDrawable.Orientation =
        GradientDrawable.Orientation.values().firstOrNull { it.name.equals(orientation, ignoreCase = true) } ?: default

    /**
     * A rectangle filled with the gradient. The data's orientation wins over [orientation]; the
     * data's corner radius over [cornerRadius]. A single color fills it solid.
     */
    fun getLinearGradientColorDrawable(
        context: Context,
        cornerRadius: Float = 0f,
        cornerRadii: FloatArray? = null,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.orientation = resolvedOrientation(orientation)
        val resolved = resolvedColors(context)
        if (resolved.size >= 2) {
            drawable.colors = resolved
        } else if (resolved.size == 1) {
            drawable.setColor(resolved[0])
        }
        val radii = cornerRadii ?: cornerRadiusArray?.toFloatArray()
        if (radii != null) {
            drawable.cornerRadii = radii
        } else {
            drawable.cornerRadius = this.cornerRadius ?: cornerRadius
        }
        val stroke = getColorResolved(context, strokeColor)
        if (stroke != null) {
            drawable.setStroke(strokeWidth ?: 0, stroke)
        }
        return drawable
    }

    /**
     * A shader that paints [text] at [textSize] with the gradient running across its width, or
     * null when there are fewer than two colors.
     */
    fun getGradientForText(context: Context, text: String, textSize: Float, data: ZTextData?): Shader? {
        val resolved = resolvedColors(context)
        if (resolved.size < 2) return null
        val paint = Paint()
        paint.textSize = textSize
        val width = paint.measureText(text)
        return when (resolvedOrientation(GradientDrawable.Orientation.LEFT_RIGHT)) {
            GradientDrawable.Orientation.TOP_BOTTOM -> LinearGradient(0f, 0f, 0f, textSize, resolved, null, Shader.TileMode.CLAMP)
            GradientDrawable.Orientation.BOTTOM_TOP -> LinearGradient(0f, textSize, 0f, 0f, resolved, null, Shader.TileMode.CLAMP)
            GradientDrawable.Orientation.RIGHT_LEFT -> LinearGradient(width, 0f, 0f, 0f, resolved, null, Shader.TileMode.CLAMP)
            else -> LinearGradient(0f, 0f, width, 0f, resolved, null, Shader.TileMode.CLAMP)
        }
    }
}
