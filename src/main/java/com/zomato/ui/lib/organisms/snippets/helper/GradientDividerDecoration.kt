/*
 * Paints a background behind each visible RecyclerView item and then draws a short pair of
 * vertical accent lines at its left edge. Every per-item choice comes from DecorationDataProvider,
 * queried by adapter position inside onDraw. A solid second background color takes precedence;
 * otherwise a linear gradient is built from the item's gradient data, optionally stopped part way
 * down and rounded at top and bottom. The Paint objects, the bounds Rect and the corner-radius
 * array are shared across children, so each child's values must be set before it is drawn.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getGradientOrientation
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import kotlin.math.min

/**
 * offset moves the top-aligned accent line down from the item's top. fallbackColor colors the
 * secondary line, which is white when it is null. With a null context every dimension below
 * resolves to 0f, so the lines have zero length and width.
 */
open class GradientDividerDecoration(
    val decorationProvider: DecorationDataProvider?,
    val offset: Int = 0,
    val fallbackColor: Int? = null,
    context: Context? = null
) : RecyclerView.ItemDecoration() {

    /**
     * Eight floats in the x/y-per-corner order that Path.addRoundRect expects: top-left,
     * top-right, bottom-right, bottom-left. Every rounded branch overwrites all eight before use,
     * so no values leak from a previous child.
     */
    val cornerRadii = FloatArray(8) { 0f }
    /**
     * Reused for each child and filled by getDecoratedBoundsWithMargins, so it covers the item
     * plus its margins and decoration insets.
     */
    val bounds = Rect()
    /**
     * Shared by the solid and gradient branches, so each branch sets or clears the shader before
     * drawing.
     */
    val fillPaint = Paint().apply {
        isAntiAlias = true
    }

    val lineLength = context?.resources?.getDimensionPixelOffset(R.dimen.dimen_17)?.toFloat() ?: 0f
    val lineSpacing = context?.resources?.getDimensionPixelOffset(R.dimen.size_3)?.toFloat() ?: 0f
    val linePadding = context?.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)?.toFloat() ?: 0f

    /**
     * Draws the primary accent line in the provider's line color. Round caps extend each end by
     * half the stroke width beyond the computed endpoints.
     */
    val dividerPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = context?.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)?.toFloat() ?: 0f
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Draws the companion line lineSpacing pixels to the left of the primary one, with square
     * caps.
     */
    val secondaryPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = context?.resources?.getDimensionPixelOffset(R.dimen.dimen_5)?.toFloat() ?: 0f
        strokeCap = Paint.Cap.SQUARE
    }

    companion object {
        /**
         * Compared case-sensitively with getLinePosition; any other value, including null, centers
         * the lines vertically.
         */
        private const val TOP = "top"
    }

    /**
     * Every method takes an adapter position and may return null, which the decoration treats as
     * "not set" for that item.
     */
    interface DecorationDataProvider {
        /**
         * Supplies the gradient colors, consulted only when getBackgroundColor2 returns null for
         * the same position.
         */
        fun getItemData(position: Int): GradientDataProvider?
        fun getTopCornerRadius(position: Int): Float?
        fun getLinePosition(position: Int): String?
        fun getLineColor(position: Int): Int?
        fun getDecorationState(position: Int): DecorationToggle?
        fun getCornerRadiusData(position: Int): CornerRadiusData?
        // Fraction of the item's height covered by the gradient
        fun getGradientStop(position: Int): Float?
        fun getBottomCornerRadius(position: Int): Float?
        fun getBackgroundColor2(position: Int): Int?
    }

    /**
     * For each attached child, in order: honour the skip flag, paint the background (solid, then
     * gradient as fallback), then draw the accent lines. Being onDraw, everything lands beneath
     * the item views.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Passed to the provider unchanged, including RecyclerView.NO_POSITION for a child
            // that is being removed.
            val childAdapterPosition = parent.getChildAdapterPosition(child)

            // Skips only when a toggle exists and says false; a null provider or a null toggle
            // falls through to drawing. A skipped child gets neither background nor lines.
            if (decorationProvider?.getDecorationState(childAdapterPosition)?.shouldUseDecoration == false) {
                continue
            }

            // Set only in the gradient branch, where it is the y at which the gradient ends.
            var height = 0f

            // The let block ends in an if/else that yields Unit, so the run fallback executes only
            // when this color or the provider is null.
            decorationProvider?.getBackgroundColor2(childAdapterPosition)?.let { color ->
                fillPaint.shader = null
                fillPaint.color = color

                parent.getDecoratedBoundsWithMargins(child, bounds)

                val topRadius = decorationProvider.getTopCornerRadius(childAdapterPosition)
                val bottomRadius = decorationProvider.getBottomCornerRadius(childAdapterPosition)

                // Per-corner radius support
                val cornerRadiusData = decorationProvider.getCornerRadiusData(childAdapterPosition)

                // Rounding needs at least one of the two radii; per-corner flags alone do not
                // trigger it.
                val shouldRound =
                    (topRadius != null || bottomRadius != null)

                if (!shouldRound) {
                    canvas.drawRect(bounds, fillPaint)
                } else {
                    // Per-corner rounding logic
                    if (cornerRadiusData != null) {
                        // 0: top-left x, 1: top-left y, 2: top-right x, 3: top-right y,
                        // 4: bottom-right x, 5: bottom-right y, 6: bottom-left x, 7: bottom-left y
                        for (i in 0..1) cornerRadii[i] = if (topRadius != null && cornerRadiusData.isTopLeft ?: true) topRadius else 0f
                        // A null flag counts as enabled. For example, topRadius 12 with isTopLeft
                        // false and isTopRight null gives indices 0..1 = 0 and 2..3 = 12.
                        for (i in 2..3) cornerRadii[i] = if (topRadius != null && cornerRadiusData.isTopRight ?: true) topRadius else 0f
                        for (i in 4..5) cornerRadii[i] = if (bottomRadius != null && cornerRadiusData.isBottomRight ?: true) bottomRadius else 0f
                        for (i in 6..7) cornerRadii[i] = if (bottomRadius != null && cornerRadiusData.isBottomLeft ?: true) bottomRadius else 0f
                    } else if (topRadius != null || bottomRadius != null) {
                        // All corners get uniform radius where available
                        val topR = topRadius ?: 0f
                        // Example: top 16 and bottom null gives 16 for indices 0..3 and 0 for
                        // indices 4..7, so only the top corners curve.
                        val bottomR = bottomRadius ?: 0f
                        for (i in 0..3) cornerRadii[i] = topR
                        for (i in 4..7) cornerRadii[i] = bottomR
                    }

                    // The path spans the full decorated bounds, so the rounded fill also covers
                    // the margins.
                    val path = Path()
                    path.addRoundRect(RectF(bounds), cornerRadii, Path.Direction.CW)
                    canvas.drawPath(path, fillPaint)
                }
            } ?: run {
                // Pre-filters on the raw color count before any color is resolved.
                decorationProvider?.getItemData(childAdapterPosition)
                    ?.takeIf {
                        (it.gradientColorData?.colors?.size ?: 0) >= 2
                    }
                    ?.let { gradientData ->
                        val colors = arrayListOf<Int>()
                        // Entries that getColorWithTransparency cannot resolve are dropped
                        // silently.
                        gradientData.gradientColorData?.colors?.forEach { colorData ->
                            parent.context.getColorWithTransparency(colorData)?.let { color ->
                                colors.add(color)
                            }
                        }

                        // Rechecked after dropping entries. Leaving the let here skips only this
                        // child's background; its accent lines are still drawn.
                        if (colors.size < 2) return@let

                        val gradientOrientation =
                            getGradientOrientation(gradientData.gradientColorData)
                        parent.getDecoratedBoundsWithMargins(child, bounds)
                        var gradient: LinearGradient
                        // A fraction of the item height. A non-null value confines the gradient to
                        // the top part of the item.
                        val customHeight = decorationProvider.getGradientStop(childAdapterPosition)
                        if (customHeight != null) {
                            // Example: top 100, bottom 300 and stop 0.25 give gradientHeight 50
                            // and height 150, so the gradient runs from y 100 to y 150.
                            val gradientHeight = customHeight * (bounds.bottom - bounds.top)
                            height = bounds.top + gradientHeight
                            val lx0f: Float
                            val ly0f: Float
                            val lx1f: Float
                            val ly1f: Float
                            // The x extents use the full canvas width, not the item bounds. The
                            // vertical orientations run along the canvas centre x, and the
                            // diagonal ones go from corner to corner between bounds.top and
                            // height.
                            when (gradientOrientation) {
                                GradientDrawable.Orientation.TOP_BOTTOM -> {
                                    lx0f = (canvas.width / 2f)
                                    ly0f = bounds.top.toFloat()
                                    lx1f = (canvas.width / 2f)
                                    ly1f = height
                                }
                                GradientDrawable.Orientation.TR_BL -> {
                                    lx0f = canvas.width.toFloat()
                                    ly0f = bounds.top.toFloat()
                                    lx1f = 0f
                                    ly1f = height
                                }
                                GradientDrawable.Orientation.RIGHT_LEFT -> {
                                    lx0f = canvas.width.toFloat()
                                    // For a horizontal gradient the color depends only on x, so
                                    // any y works as long as both endpoints share it.
                                    ly0f = gradientHeight / 2f
                                    lx1f = 0f
                                    ly1f = ly0f
                                }
                                GradientDrawable.Orientation.BR_TL -> {
                                    // Starts at the right edge at the gradient's end y and
                                    // finishes at the left edge on the item's top.
                                    lx0f = canvas.width.toFloat()

                                    ly0f = height
                                    lx1f = 0f
                                    ly1f = bounds.top.toFloat()
                                }

                                GradientDrawable.Orientation.BOTTOM_TOP -> {
                                    lx0f = (canvas.width / 2f)
                                    ly0f = height
                                    lx1f = (canvas.width / 2f)
                                    ly1f = bounds.top.toFloat()
                                }

                                GradientDrawable.Orientation.BL_TR -> {
                                    lx0f = 0f
                                    ly0f = height
                                    lx1f = canvas.width.toFloat()
                                    ly1f = bounds.top.toFloat()
                                }

                                GradientDrawable.Orientation.LEFT_RIGHT -> {
                                    lx0f = 0f
                                    ly0f = gradientHeight / 2f
                                    lx1f = canvas.width.toFloat()
                                    ly1f = ly0f
                                }

                                GradientDrawable.Orientation.TL_BR -> {
                                    lx0f = 0f
                                    ly0f = bounds.top.toFloat()
                                    lx1f = canvas.width.toFloat()
                                    ly1f = height
                                }

                                else -> {
                                    // Orientations not listed above are painted left to right.
                                    lx0f = 0f
                                    ly0f = gradientHeight / 2f
                                    lx1f = canvas.width.toFloat()
                                    ly1f = ly0f
                                }
                            }
                            // Null positions spread the colors evenly along the line. CLAMP fills
                            // everything past either endpoint with the nearest end color.
                            gradient = LinearGradient(
                                lx0f,
                                ly0f,
                                lx1f,
                                ly1f,
                                colors.toIntArray(),
                                null,
                                Shader.TileMode.CLAMP
                            )
                            fillPaint.shader = gradient

                            // Makes the item's own background transparent on every frame, so the
                            // decoration drawn beneath it shows through.
                            parent.getLayoutManager()?.findViewByPosition(childAdapterPosition)
                                ?.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.color_transparent))

                            val topCornerRadius = decorationProvider.getTopCornerRadius(childAdapterPosition)
                            val bottomCornerRadius = decorationProvider.getBottomCornerRadius(childAdapterPosition)

                            val shouldCornerRadius =
                                topCornerRadius != null || bottomCornerRadius != null
                            if (!shouldCornerRadius) {
                                // The unrounded fill covers the full bounds, so for vertical
                                // orientations the area below the stop takes the clamped end
                                // color.
                                canvas.drawRect(bounds, fillPaint)
                            } else {
                                // Per-corner flags from getCornerRadiusData are not consulted in
                                // the gradient branches; the top and bottom radii apply uniformly.
                                val topRadius = topCornerRadius ?: 0f
                                val bottomRadius = bottomCornerRadius ?: 0f
                                for (i in 0..3) cornerRadii[i] = topRadius
                                for (i in 4..7) cornerRadii[i] = bottomRadius
                                val path = Path()
                                val rectF = RectF(bounds)
                                // The rounded shape is cut at the stop. With the example above the
                                // path spans y 100 to 150, and the bottom radii curve at y 150,
                                // leaving the rest of the item unpainted.
                                rectF.bottom = rectF.top + gradientHeight
                                path.addRoundRect(
                                    rectF,
                                    cornerRadii,
                                    Path.Direction.CW
                                )
                                canvas.drawPath(path, fillPaint)
                            }

                        } else {
                            // The full item height; the horizontal orientations use half of it as
                            // their y.
                            height = (bounds.bottom - bounds.top).toFloat()

                            val lx0f: Float
                            val ly0f: Float
                            val lx1f: Float
                            val ly1f: Float
                            // Same mapping as the stop branch, but with bounds.bottom as the far
                            // end of every vertical or diagonal gradient.
                            when (gradientOrientation) {
                                GradientDrawable.Orientation.TOP_BOTTOM -> {
                                    lx0f = (canvas.width / 2f)
                                    ly0f = bounds.top.toFloat()
                                    lx1f = (canvas.width / 2f)
                                    ly1f = bounds.bottom.toFloat()
                                }

                                GradientDrawable.Orientation.TR_BL -> {
                                    lx0f = canvas.width.toFloat()
                                    ly0f = bounds.top.toFloat()
                                    lx1f = 0f
                                    ly1f = bounds.bottom.toFloat()
                                }

                                GradientDrawable.Orientation.RIGHT_LEFT -> {
                                    lx0f = canvas.width.toFloat()
                                    ly0f = height / 2f
                                    lx1f = 0f
                                    ly1f = ly0f
                                }

                                GradientDrawable.Orientation.BR_TL -> {
                                    lx0f = canvas.width.toFloat()
                                    ly0f = bounds.bottom.toFloat()
                                    lx1f = 0f
                                    ly1f = bounds.top.toFloat()
                                }

                                GradientDrawable.Orientation.BOTTOM_TOP -> {
                                    lx0f = (canvas.width / 2f)
                                    ly0f = bounds.bottom.toFloat()
                                    lx1f = (canvas.width / 2f)
                                    ly1f = bounds.top.toFloat()
                                }

                                GradientDrawable.Orientation.BL_TR -> {
                                    lx0f = 0f
                                    ly0f = bounds.bottom.toFloat()
                                    lx1f = canvas.width.toFloat()
                                    ly1f = bounds.top.toFloat()
                                }

                                GradientDrawable.Orientation.LEFT_RIGHT -> {
                                    lx0f = 0f
                                    ly0f = height / 2f
                                    lx1f = canvas.width.toFloat()
                                    ly1f = height / 2f
                                }

                                GradientDrawable.Orientation.TL_BR -> {
                                    lx0f = 0f
                                    ly0f = bounds.top.toFloat()
                                    lx1f = canvas.width.toFloat()
                                    ly1f = bounds.bottom.toFloat()
                                }

                                else -> {
                                    lx0f = 0f
                                    ly0f = height / 2f
                                    lx1f = canvas.width.toFloat()
                                    ly1f = height / 2f
                                }
                            }
                            gradient = LinearGradient(
                                lx0f,
                                ly0f,
                                lx1f,
                                ly1f,
                                colors.toIntArray(),
                                null,
                                Shader.TileMode.CLAMP
                            )
                            fillPaint.shader = gradient

                            // As in the stop branch, the item's own background is cleared on every
                            // frame.
                            parent.getLayoutManager()?.findViewByPosition(childAdapterPosition)
                                ?.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.color_transparent))

                            val topCornerRadius = decorationProvider.getTopCornerRadius(childAdapterPosition)
                            val bottomCornerRadius = decorationProvider.getBottomCornerRadius(childAdapterPosition)

                            val shouldCornerRadius =
                                topCornerRadius != null || bottomCornerRadius != null
                            if (!shouldCornerRadius) {
                                canvas.drawRect(bounds, fillPaint)
                            } else {
                                val topRadius = topCornerRadius ?: 0f
                                val bottomRadius = bottomCornerRadius ?: 0f
                                for (i in 0..3) cornerRadii[i] = topRadius
                                for (i in 4..7) cornerRadii[i] = bottomRadius
                                val path = Path()
                                // Here the rounded path covers the full bounds, because there is
                                // no stop to cut at.
                                path.addRoundRect(
                                    RectF(bounds),
                                    cornerRadii,
                                    Path.Direction.CW
                                )
                                canvas.drawPath(path, fillPaint)
                            }
                        }
                    }
            }

            // Read for every child that was not skipped, whichever background branch ran or did
            // not run.
            val primaryColor = decorationProvider?.getLineColor(childAdapterPosition)
            val dividerType = decorationProvider?.getLinePosition(childAdapterPosition)

            // Without a line color no accent lines are drawn for this child.
            if(primaryColor == null) continue

            // Refetched because neither background branch may have filled bounds for this child.
            parent.getDecoratedBoundsWithMargins(child, bounds)

            dividerPaint.color = primaryColor
            secondaryPaint.color = fallbackColor ?: Color.WHITE

            // Calling equals on a null String? returns false, so a missing position takes the
            // centered branch.
            if (dividerType.equals(TOP, ignoreCase = false)) {
                // Runs down from top+offset for lineLength, capped so it stops linePadding short
                // of the bottom. Example: height 40, offset 10, padding 2 and lineLength 17 give
                // min(17, 26) = 17. A height of 20 gives min(17, 6) = 6.
                canvas.drawLine(
                    bounds.left.toFloat(),
                    bounds.top + offset.toFloat(),
                    bounds.left.toFloat(),
                    bounds.top + offset + min(lineLength, (bounds.height() - offset - 2 * linePadding)),
                    dividerPaint
                )

                // Uses the uncapped lineLength plus linePadding at each end, so on short items it
                // can run past the capped primary line.
                canvas.drawLine(
                    bounds.left - lineSpacing,
                    bounds.top + offset.toFloat() - linePadding,
                    bounds.left - lineSpacing,
                    bounds.top + offset.toFloat() + lineLength + linePadding,
                    secondaryPaint
                )
            } else {
                // Centered on the item using integer division of the height. Example: height 41
                // gives half 20, so a 17-pixel line runs from top+11.5 to top+28.5.
                canvas.drawLine(
                    bounds.left.toFloat(),
                    bounds.top + ((bounds.height()/2).toFloat() - lineLength/2),
                    bounds.left.toFloat(),
                    bounds.top + ((bounds.height()/2).toFloat() + lineLength/2),
                    dividerPaint
                )

                // Centered like the primary line but lengthened by linePadding at each end, for a
                // total of lineLength + 2 * linePadding.
                canvas.drawLine(
                    bounds.left - lineSpacing,
                    bounds.top + (bounds.height()/2).toFloat() - lineLength/2 - linePadding,
                    bounds.left - lineSpacing,
                    bounds.top + (bounds.height()/2).toFloat() + lineLength/2 + linePadding,
                    secondaryPaint
                )
            }
        }
    }
}
