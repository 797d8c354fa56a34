/*
 * Custom View that draws one star over a rectangle whose left part, fillRatio of the width, is
 * painted filledColor and whose remainder is painted defaultColor. onLayout creates off-screen
 * bitmaps and canvases sized to the view, plus a copy of the star scaled to three quarters of each
 * side. onDraw paints the rectangle and the tinted star into the foreground bitmap and then copies
 * that bitmap to the screen. The decoded star is shared through ResourceHelper.bitmap, so
 * instances reuse one decode. The star tint comes from starColor or starUnfilledColor, where -1
 * means no tint.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.AttributeUtils
import com.zomato.crystal.data.ResourceHelper
import kotlin.math.floor

open class RatingItemV2 @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0) : View(context, attrs, defStyle, defStyleRes) {

    private var backBuffer: Bitmap? = null
    private var foregroundBitmap: Bitmap? = null
    private var backBufferCanvas: Canvas? = null
    private var foregroundCanvas: Canvas? = null
    private var scaledStarBitmap: Bitmap? = null
    /**
     * Fraction of the width painted filledColor: 0.5 on a 100px view fills the left 50px. Exactly
     * 0.0 also switches the star tint to starUnfilledColor.
     */
    internal var fillRatio = 0.0
    private var bounds: RectF? = null
    /**
     * For this and starUnfilledColor, -1 leaves the star untinted because tintBitmap returns it
     * unchanged.
     */
    var starColor = -1
    var starUnfilledColor = -1

    internal var q = Paint(Paint.ANTI_ALIAS_FLAG)
    private var fillPaint: Paint? = null
    private var starBitmap: Bitmap? = null
    /**
     * Set from styled attributes only when attrs are given. Otherwise this and defaultColor stay 0
     * until a caller assigns them.
     */
    var filledColor: Int = 0
    var defaultColor: Int = 0

    init {
        val mContext = getContext()


        // One paint serves every rectangle drawn in onDraw, and its colour is switched before each
        // draw.
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
            pathEffect = CornerPathEffect(2f / 2)
        }

        val mPath = Path()

        val res: Resources = getResources()
        val density: Float? = 0f
        // The shared star bitmap is decoded again only when missing or when the density changed
        if (ResourceHelper.bitmap == null || (density != 0f && density != null && ResourceHelper.density != density)) {
            ResourceHelper.bitmap = null
            ResourceHelper.bitmap = BitmapFactory.decodeResource(res, R.drawable.starr)
            ResourceHelper.density = density
        }
        // Keeps a reference to the shared bitmap so that onLayout can scale it once the view has a
        // size.
        starBitmap = ResourceHelper.bitmap


        attrs?.let {
            val typedArray: TypedArray = mContext.obtainStyledAttributes(
                    attrs, AttributeUtils.starRatingColorAttrs, 0, 0
            )
            try {
                // Indices follow the order of AttributeUtils.starRatingColorAttrs: index 1 is the
                // filled colour and index 0 the default colour, with z_red and sushi_grey_300 as
                // fallbacks when an attribute is absent.
                filledColor = typedArray.getColor(1, ContextCompat.getColor(getContext(), R.color.z_red))
                defaultColor = typedArray.getColor(0, ContextCompat.getColor(getContext(), R.color.sushi_grey_300))

            } finally {
                // Recycling inside finally releases the TypedArray even if a getColor call throws.
                typedArray.recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn before a layout with a non-zero size has made the buffers.
        if (foregroundBitmap == null) return
        try {
            fillPaint?.color = defaultColor
            val rect: RectF? = bounds
            if (rect != null) {
                backBufferCanvas?.drawRect(rect, fillPaint!!)
            }

            fillPaint?.color = filledColor
            // A 120px bitmap with fillRatio 0.25 gives clipWidth 30, so srcRect covers x from 0 to
            // 30.
            val clipWidth = floor(foregroundBitmap!!.width * fillRatio).toInt()
            val srcRect = Rect(0, 0, clipWidth, foregroundBitmap!!.height)
            val destRect = Rect(0, 0, foregroundBitmap!!.width, foregroundBitmap!!.height)

            fillPaint?.color = defaultColor
            // The whole foreground is first painted defaultColor and then the left clip is painted
            // filledColor. A fill smaller than the one in the previous frame therefore leaves no
            // old fill behind.
            foregroundCanvas?.drawRect(destRect, fillPaint!!)
            fillPaint?.color = filledColor
            foregroundCanvas?.drawRect(srcRect, fillPaint!!)

            fillPaint?.color = filledColor

            // The comparison is exact, so any positive ratio, however small, already uses
            // starColor.
            val tintedBitmap = if (fillRatio == 0.0) {
                tintBitmap (starUnfilledColor, scaledStarBitmap!!)
            } else {
                tintBitmap (starColor, scaledStarBitmap!!)
            }
            // The star is three quarters of each side and is drawn at width/9, height/9. On a 90px
            // view that is a 68px star placed at 10,10.
            foregroundCanvas?.drawBitmap(
                    tintedBitmap,
                    width / 9f,
                    height / 9f,
                    fillPaint!!
            )
        } catch (e: Exception) {
            // Errors while painting are only logged, and the foreground bitmap is still copied to
            // the screen below with whatever it held.
            ResourceHelper.logger?.logException(e)
        }
        setLayerType(LAYER_TYPE_HARDWARE, q)
        canvas.drawBitmap(foregroundBitmap!!, 0f, 0f, q)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout (changed, left, top, right, bottom)
        if (changed) {
            val rect: RectF? = bounds
            // bounds is recreated only when the new width or height differs from the stored one,
            // so a move that keeps the size leaves it unchanged.
            if (rect == null || right - left != rect.width().toInt()|| bottom - top != rect.height().toInt()) {
                bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())

                val res: Resources = getResources()
                val density: Float? = res.displayMetrics.density
                // The shared star is decoded again when it is missing or when the screen density
                // differs from the one stored at its last decode. The new bitmap then replaces it
                // for every instance.
                if (ResourceHelper.bitmap == null || (density != 0f && density != null && ResourceHelper.density != density)) {
                    ResourceHelper.bitmap = null
                    ResourceHelper.bitmap = BitmapFactory.decodeResource(res, R.drawable.starr)
                    ResourceHelper.density = density
                }
                starBitmap = ResourceHelper.bitmap
            }

            // A zero-size layout returns before any bitmap is made, because createBitmap rejects
            // non-positive sizes. In that case onDraw draws nothing.
            if (width <= 0 || height <= 0) return

            if ( backBuffer == null || backBuffer!!.width != width || backBuffer!!.height != height) {
                if (backBuffer != null) {
                    backBuffer = null
                }
                // Sized from bounds, which at this point holds the current width and height.
                backBuffer = Bitmap.createBitmap(bounds?.width()?.toInt() ?: 0, bounds?.height()?.toInt() ?: 0, Bitmap.Config.ARGB_8888)
            }

            if (backBufferCanvas == null || backBufferCanvas!!.width != width || backBufferCanvas!!.height != height) {
                if (backBufferCanvas != null) {
                    backBufferCanvas = null
                }
                backBufferCanvas = Canvas(backBuffer!!)
            }

            if (scaledStarBitmap == null || scaledStarBitmap!!.width != getWidth() || scaledStarBitmap!!.height != getHeight()) {
                if (scaledStarBitmap != null) {
                    scaledStarBitmap = null
                }
                // Scales without filtering to width minus a quarter and height minus a quarter, so
                // 100x60 becomes 75x45.
                scaledStarBitmap = Bitmap.createScaledBitmap(
                    starBitmap!!, width - width / 4, height - height / 4 , false
                )
            }

            if (foregroundBitmap == null || foregroundBitmap!!.width != width || foregroundBitmap!!.height != height) {
                if (foregroundBitmap != null) {
                    foregroundBitmap = null
                }
                // The foreground bitmap is replaced only on a size change, so the canvas check
                // below then also fails and wraps the new bitmap.
                foregroundBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            }

            if (foregroundCanvas == null || foregroundCanvas!!.width != width || foregroundCanvas!!.height != height) {
                if (foregroundCanvas != null) {
                    foregroundCanvas = null
                }
                foregroundCanvas = Canvas(foregroundBitmap!!)
            }
        }
    }

    companion object {
        /**
         * Returns the input itself for color -1. Otherwise it returns a new ARGB_8888 bitmap in
         * which every pixel keeps its alpha but takes the given colour, because SRC_IN keeps the
         * source alpha.
         */
        fun tintBitmap(color: Int, bitmap: Bitmap) : Bitmap{
            if(color == -1) return bitmap
            val tintPaint = Paint()
            tintPaint.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
            val outBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(outBitmap)
            val x = 0f
            val y = 0f
            canvas.drawBitmap(bitmap, x, y, tintPaint)
            return outBitmap
        }
    }
}
