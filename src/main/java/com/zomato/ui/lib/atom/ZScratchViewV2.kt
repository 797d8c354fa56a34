package com.zomato.ui.lib.atom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A scratch-off layer over a card. It draws the bitmap given to [setScratchBitmap], stretched to
 * the overlay size, and while scratching is allowed each finger stroke clears a round-capped path
 * through it. When a stroke ends, the cleared share of the layer (0 to 1) goes to
 * [ScratchListener.onScratchProgress], and once [REVEAL_FRACTION] of it is cleared the listener is
 * told the card is revealed (once, until [reset]).
 */
class ZScratchViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface ScratchListener {
        fun onScratchStart()
        fun onScratchProgress(percentageScratched: Float)
        fun onRevealed(zScratchViewV2: ZScratchViewV2)
    }

    /**
     * A listener that only wants the reveal.
     */
    interface RevealListener : ScratchListener {
        fun onRevealed()

        override fun onScratchStart() {}

        override fun onScratchProgress(percentageScratched: Float) {}

        override fun onRevealed(zScratchViewV2: ZScratchViewV2) = onRevealed()
    }

    companion object {
        const val REVEAL_FRACTION = 0.5f
        private const val STROKE_WIDTH_DP = 32f
        private const val SAMPLE_STEP = 8
    }

    private var listener: ScratchListener? = null
    private var scratchAllowed = true
    private var revealed = false
    private var overlayWidth = 0
    private var overlayHeight = 0
    private var scratchBitmap: Bitmap? = null
    private var overlay: Bitmap? = null
    private var overlayCanvas: Canvas? = null
    private val path = Path()
    private var lastX = 0f
    private var lastY = 0f

    /**
     * True while no stroke is in progress: the next touch has to arrive as ACTION_DOWN to start
     * one.
     */
    var needsDownEvent = true
        private set

    private val erasePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = STROKE_WIDTH_DP * resources.displayMetrics.density
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    fun setRevealListener(listener: ScratchListener?) {
        this.listener = listener
    }

    fun setScratchAllowed(allowed: Boolean) {
        scratchAllowed = allowed
    }

    /** Overlay width in px; 0 or less (e.g. MATCH_PARENT) uses the view's own width. */
    fun setOverlayWidth(width: Number) {
        overlayWidth = width.toInt()
        buildOverlay()
        requestLayout()
    }

    /** Overlay height in px; 0 or less uses the view's own height. */
    fun setOverlayHeight(height: Number) {
        overlayHeight = height.toInt()
        buildOverlay()
        requestLayout()
    }

    fun setScratchBitmap(bitmap: Bitmap?) {
        scratchBitmap = bitmap
        buildOverlay()
        invalidate()
    }

    /**
     * Restores the full layer from the scratch bitmap and allows a new reveal.
     */
    fun reset() {
        path.reset()
        revealed = false
        needsDownEvent = true
        buildOverlay()
        invalidate()
    }

    private fun buildOverlay() {
        val source = scratchBitmap
        val w = overlayWidth.takeIf { it > 0 } ?: width
        val h = overlayHeight.takeIf { it > 0 } ?: height
        if (source == null || w <= 0 || h <= 0) {
            overlay = null
            overlayCanvas = null
            return
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(source, null, android.graphics.Rect(0, 0, w, h), bitmapPaint)
        overlay = bitmap
        overlayCanvas = canvas
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (overlayWidth > 0 && overlayHeight > 0) {
            setMeasuredDimension(
                resolveSize(overlayWidth, widthMeasureSpec),
                resolveSize(overlayHeight, heightMeasureSpec)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a layer that follows the view's size is rebuilt; a fixed overlay keeps its strokes.
        if (overlay == null || overlayWidth <= 0 || overlayHeight <= 0) {
            buildOverlay()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        overlay?.let { canvas.drawBitmap(it, 0f, 0f, bitmapPaint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val canvas = overlayCanvas
        if (!scratchAllowed || canvas == null || revealed) {
            return false
        }
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                needsDownEvent = false
                parent?.requestDisallowInterceptTouchEvent(true)
                path.reset()
                path.moveTo(x, y)
                // A dot is cleared for a plain tap too.
                path.lineTo(x + 0.1f, y)
                lastX = x
                lastY = y
                canvas.drawPath(path, erasePaint)
                listener?.onScratchStart()
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                // Smooths the stroke through the midpoints of consecutive touch points.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                lastX = x
                lastY = y
                canvas.drawPath(path, erasePaint)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                needsDownEvent = true
                path.lineTo(x, y)
                canvas.drawPath(path, erasePaint)
                path.reset()
                invalidate()
                val fraction = scratchedFraction()
                listener?.onScratchProgress(fraction)
                if (fraction >= REVEAL_FRACTION && !revealed) {
                    revealed = true
                    listener?.onRevealed(this)
                }
            }
        }
        return true
    }

    /**
     * The share of sampled overlay pixels (every [SAMPLE_STEP] px in each direction) that are
     * fully transparent.
     */
    private fun scratchedFraction(): Float {
        val bitmap = overlay ?: return 0f
        var total = 0
        var cleared = 0
        var y = 0
        while (y < bitmap.height) {
            var x = 0
            while (x < bitmap.width) {
                total++
                if (Color.alpha(bitmap.getPixel(x, y)) == 0) cleared++
                x += SAMPLE_STEP
            }
            y += SAMPLE_STEP
        }
        return if (total == 0) 0f else cleared.toFloat() / total
    }
}
