/*
 * A custom View that draws one of nine separator styles, chosen by an integer type: straight,
 * thick, pink, dashed, dotted or micro-dotted horizontal lines, vertical straight or dotted lines,
 * and a line with a triangular notch. The init block reads the type, indent flags and color from
 * styled attributes. onMeasure turns the type and indents into a size, and for most horizontal
 * types it adds the indents to the layout margins once. onDraw then paints the chosen style into
 * that size with one reused Paint. The setters change type, color or both-side indent and
 * invalidate so the view redraws.
 */
package com.zomato.ui.atomiclib.atom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.AttributeUtils
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimenPixels

class ZSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Reused on every draw; each branch of onDraw overwrites its color and, where needed, its
     * strokeWidth before drawing.
     */
    private val paint = Paint()
    /**
     * Set once applyMargins succeeds, so repeated onMeasure passes do not keep adding the indents
     * to the margins.
     */
    private var marginsApplied = false
    /**
     * Matches the companion constants 0 to 8; any other value measures to zero size and draws
     * nothing.
     */
    var separatorType: Int = 0
    private var leftIndented = false
    private var rightIndented = false
    private var bothSideIndented = false
    /**
     * Falls back to sushi_grey_300 when the attribute is absent; the pink and notched-menu styles
     * ignore it.
     */
    private var separatorColor: Int = 0

    fun setZSeparatorType(separatorType: Int) {
        this.separatorType = separatorType
        invalidate()
    }

    /**
     * setting separatorColor to value given by developer, invoking onDraw() to draw
     * separator again.
     */
    fun setSeparatorColor(mSeparatorColor: Int) {
        separatorColor = mSeparatorColor
        invalidate()
    }

    /**
     * Only stores the flag; onMeasure turns it into page-side spacing on both edges.
     */
    fun setBothSideIntented(mBothSideInternted: Boolean) {
        bothSideIndented = mBothSideInternted
        invalidate()
    }

    init {
        // Attributes are read by position in AttributeUtils.separatorAttrs: index 7 is the type, 2
        // the left indent, 1 the right indent, 5 both sides, 6 the color.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            AttributeUtils.separatorAttrs
        )
        try {
            separatorType = typedArray.getInt(
                7,
                0
            )
            leftIndented = typedArray.getBoolean(
                2,
                false
            )
            rightIndented = typedArray.getBoolean(
                1,
                false
            )
            bothSideIndented = typedArray.getBoolean(
                5,
                false
            )
            separatorColor = typedArray.getColor(
                6,
                ContextCompat.getColor(context, R.color.sushi_grey_300)
            )
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            typedArray.recycle()
        }
    }

    /**
     * Adds the indents to whatever margins are already set, for example leftMargin 8 plus indent
     * 16 gives 24. Without MarginLayoutParams it does nothing and leaves the flag false, so a
     * later measure tries again.
     */
    fun applyMargins(leftMargin: Int, rightMargin: Int) {
        if (!marginsApplied && layoutParams is ViewGroup.MarginLayoutParams) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(params.leftMargin + leftMargin,
                params.topMargin,
                params.rightMargin + rightMargin,
                params.bottomMargin)
            // Margins changed during measuring, so another layout pass is requested to place the
            // view with them.
            requestLayout()
            marginsApplied = true
        }
    }

    /**
     * Builds a new grey stroke paint on each call, independent of separatorColor, with width taken
     * from z_separator_height.
     */
    fun getMenuSeparatorPaint() : Paint  {
        val paint = Paint()
        paint.strokeWidth = getDimenPixels(R.dimen.z_separator_height, this.context).toFloat()
        paint.pathEffect = null
        paint.color = ContextCompat.getColor(context, R.color.sushi_grey_300)
        paint.style = Paint.Style.STROKE
        return paint;
    }

    /**
     * Traces a baseline at y = triangleHeight with an upward notch: (0,h) to (side,h), up to the
     * apex (side+half, 0), down to (side+2*half, h), then on to the view width. With side 16, half
     * 8 and h 8: (0,8), (16,8), (24,0), (32,8), (width,8).
     */
    fun getMenuSeparatorPath(): Path {
        val path: Path = Path()
        val marginSide = getDimenPixels(R.dimen.sushi_spacing_page_side, context)
        val triangleHalfBase = getDimenPixels(R.dimen.z_triangle_half_width, context) + marginSide
        val triangleHeight = getDimenPixels(R.dimen.z_triangle_height, context)
        val lineEnd = marginSide + getDimenPixels(R.dimen.z_triangle_half_width, context)*2
        path.moveTo(0f, triangleHeight.toFloat())
        path.lineTo(marginSide.toFloat(), triangleHeight.toFloat())
        path.moveTo(marginSide.toFloat(), triangleHeight.toFloat())
        path.lineTo(triangleHalfBase.toFloat(), 0f)
        path.moveTo(triangleHalfBase.toFloat(), 0f)
        path.lineTo(lineEnd.toFloat(), triangleHeight.toFloat())
        path.moveTo(lineEnd.toFloat(), triangleHeight.toFloat())
        path.lineTo(width.toFloat(), triangleHeight.toFloat())
        return path
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Types that only resolve a height keep the incoming width spec as measured width
        var width = widthMeasureSpec
        var height = 0
        // Starts from the view's own padding and switches to page-side spacing on each indented
        // edge.
        var paddingLeft = paddingLeft
        var paddingRight = paddingRight
        if (leftIndented || bothSideIndented) {
            paddingLeft =
                getDimenPixels(R.dimen.sushi_spacing_page_side, context)
        }
        if (rightIndented || bothSideIndented) {
            paddingRight =
                getDimenPixels(R.dimen.sushi_spacing_page_side, context)
        }
        when (separatorType) {
            HORIZONTAL_STRAIGHT_LINE, HORIZONTAL_DASH -> {
                // Horizontal line types turn the indents into margins instead of drawing inside
                // padding.
                applyMargins(paddingLeft, paddingRight)
                height = View.resolveSize(
                    getDimenPixels(R.dimen.sushi_spacing_pico, context),
                    heightMeasureSpec
                )
            }
            VERTICAL_DOTTED_LINE -> {
                width = View.resolveSize(
                    getDimenPixels(R.dimen.z_vertical_dotted_separator_width, context),
                    widthMeasureSpec
                )
                // Height is the raw height spec plus vertical padding, not a resolved size.
                height = paddingTop + paddingBottom + heightMeasureSpec
            }
            HORIZONTAL_PINK_LINE -> {
                // Width is fixed at pink width plus both indents, whatever the width spec allows.
                width = paddingLeft + getDimenPixels(R.dimen.z_pink_separator_width, context) + paddingRight
                height = (paddingTop
                        + getDimenPixels(R.dimen.z_pink_separator_height, context)
                        + paddingBottom)
                height = View.resolveSize(height, heightMeasureSpec)
            }
            VERTICAL_STRAIGHT_LINE ->{
                width = View.resolveSize(
                    getDimenPixels(R.dimen.z_straight_separator_height, context),
                    widthMeasureSpec
                )
                height = paddingTop + paddingBottom + heightMeasureSpec
            }
            HORIZONTAL_DOTTED_LINE -> {
                applyMargins(paddingLeft, paddingRight)
                height = View.resolveSize(
                    getDimenPixels(R.dimen.sushi_spacing_micro, context),
                    heightMeasureSpec
                )
            }
            MICRO_DOTTED_LINE -> {
                applyMargins(paddingLeft, paddingRight)
                height = View.resolveSize(
                    getDimenPixels(R.dimen.size_3, context),
                    heightMeasureSpec
                )
            }
            MENU_LINE -> {
                applyMargins(paddingLeft, paddingRight)
                height = View.resolveSize(
                    getDimenPixels(R.dimen.z_triangle_height, context),
                    heightMeasureSpec
                )
            }
            THICK_LINE -> {
                applyMargins(paddingLeft, paddingRight)
                height = View.resolveSize(getDimenPixels(R.dimen.sushi_spacing_macro, context),
                    heightMeasureSpec)
            }
            else -> width = 0
        }
        setMeasuredDimension(width, height)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val width: Int = width
        val height: Int = height
        val p: Paint = paint

        //Small Dots
        val dotRadius: Int = context.dpToPx(1.5f).toInt()
        val smallerDotRadius: Int = context.dpToPx(0.8f).toInt()
        val length: Int = context.dpToPx(3f).toInt()
        val dotPlusDotSpaceLength = dotRadius * 2
        val smallerDotPlusDotSpaceLength = smallerDotRadius * 2
        // Spacing between micro dots is the gap plus one small-dot diameter, 6 + 2 = 8 px at
        // density 2.
        val dotPlusSpaceLength: Int = length + smallerDotPlusDotSpaceLength

        when (separatorType) {
            // Stroke width equals view height, so a centered line fills the view vertically.
            HORIZONTAL_STRAIGHT_LINE, THICK_LINE -> {
                p.color = separatorColor
                p.strokeWidth = height.toFloat()
                canvas.drawLine(
                    0f,
                    getHeight() / 2f,
                    getWidth().toFloat(),
                    getHeight() / 2f,
                    p
                )
            }
            MICRO_DOTTED_LINE -> {
                // Stops here when the rounded sizes are all zero, which would otherwise divide by
                // zero below.
                if (dotPlusSpaceLength == 0) {
                    return
                }
                p.color = separatorColor
                // Fits n dots with n-1 gaps and centers the leftover. Width 100 at density 2:
                // dotsCount 106/8 = 13, leftover 100-26-72 = 2, dots from x=2 to x=98 in steps of
                // 8, so 13 dots.
                val dotsCount: Int = (width + length) / dotPlusSpaceLength
                val remainingSpace: Int =
                    width - smallerDotPlusDotSpaceLength * dotsCount - length * (dotsCount - 1)
                var currentWidthOffset: Int = remainingSpace / 2 + smallerDotRadius
                while (currentWidthOffset <= width - remainingSpace / 2 - smallerDotRadius) {
                    canvas.drawCircle(
                        currentWidthOffset.toFloat(), measuredHeight / 2f, smallerDotRadius.toFloat(), p
                    )
                    currentWidthOffset += length
                    currentWidthOffset += smallerDotPlusDotSpaceLength
                }
            }
            HORIZONTAL_DOTTED_LINE -> {
                p.color = separatorColor
                // Each dot takes 2r and is followed by a gap of r, so the step is 3r. Width 100
                // with r=3: 103/9 = 11 dots, leftover 4, centers from 5 to 95.
                val dotsCount: Int = (width + dotRadius) / (dotPlusDotSpaceLength + dotRadius)
                val remainingSpace: Int = width - dotPlusDotSpaceLength * dotsCount - dotRadius * (dotsCount - 1)
                var currentWidthOffset: Int = remainingSpace / 2 + dotRadius
                while (currentWidthOffset <= width - remainingSpace / 2 - dotRadius) {
                    canvas.drawCircle(
                        currentWidthOffset.toFloat(), measuredHeight / 2f, dotRadius.toFloat(), p
                    )
                    currentWidthOffset += dotRadius
                    currentWidthOffset += dotRadius
                    currentWidthOffset += dotRadius
                }
            }
            HORIZONTAL_PINK_LINE -> {
                p.color = ContextCompat.getColor(context, R.color.sushi_pink_400)
                p.strokeWidth = height.toFloat()
                canvas.drawLine(0f, getHeight() / 2f, getWidth().toFloat(), getHeight() / 2f, p)
            }
            VERTICAL_DOTTED_LINE -> {
                p.color = separatorColor
                // Same spacing as the horizontal dotted line, applied down the height at the
                // horizontal center.
                val dotsCount: Int = (height + dotRadius) / (dotPlusDotSpaceLength + dotRadius)
                val remainingSpace: Int = height - dotPlusDotSpaceLength * dotsCount - dotRadius * (dotsCount - 1)
                var currentHeightOffset: Int = remainingSpace / 2 + dotRadius
                while (currentHeightOffset <= height - remainingSpace / 2 - dotRadius) {
                    canvas.drawCircle(
                        measuredWidth / 2f, currentHeightOffset.toFloat(), dotRadius.toFloat(), p
                    )
                    currentHeightOffset += dotRadius
                    currentHeightOffset += dotRadius
                    currentHeightOffset += dotRadius
                }
            }
            VERTICAL_STRAIGHT_LINE -> {
                p.color = separatorColor
                // Stroke width equals view width, so the centered vertical line fills it.
                p.strokeWidth = width.toFloat()
                canvas.drawLine(
                    getWidth() / 2f, 0f, getWidth() / 2f, getHeight().toFloat(),
                    p
                )
            }
            HORIZONTAL_DASH -> {
                p.color = separatorColor
                // Dashes reuse the dotted spacing: each dash is 2r long, starts 3r after the
                // previous one, and begins at half the leftover.
                val dotsCount: Int = (width + dotRadius) / (dotPlusDotSpaceLength + dotRadius)
                val remainingSpace: Int = width - dotPlusDotSpaceLength * dotsCount - dotRadius * (dotsCount - 1)
                p.strokeWidth = height.toFloat()
                var currentWidthOffset: Int = remainingSpace / 2
                while (currentWidthOffset <= width - remainingSpace / 2 - dotRadius) {
                    canvas.drawLine(
                        currentWidthOffset.toFloat(),
                        height / 2f,
                        (currentWidthOffset + dotPlusDotSpaceLength).toFloat(),
                        height / 2f,
                        p
                    )
                    currentWidthOffset += dotRadius
                    currentWidthOffset += dotRadius
                    currentWidthOffset += dotRadius
                }
            }
            MENU_LINE -> {
                // Path and paint are rebuilt on every draw, which the DrawAllocation suppression
                // above allows.
                val menuPath: Path = getMenuSeparatorPath()
                val menuPaint = getMenuSeparatorPaint()
                canvas.drawPath(menuPath, menuPaint)
            }
        }
    }

    /**
     * These values are what the type attribute and setZSeparatorType must use.
     */
    companion object {
        private const val HORIZONTAL_STRAIGHT_LINE = 0
        private const val HORIZONTAL_DOTTED_LINE = 1
        private const val HORIZONTAL_PINK_LINE = 2
        private const val VERTICAL_DOTTED_LINE = 3
        private const val HORIZONTAL_DASH = 4
        private const val THICK_LINE = 5
        private const val VERTICAL_STRAIGHT_LINE = 6
        private const val MENU_LINE = 7
        private const val MICRO_DOTTED_LINE = 8
    }
}
