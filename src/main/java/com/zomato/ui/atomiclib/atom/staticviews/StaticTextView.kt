/*
 * Lays out one block of text through a TextLayoutBuilder and draws it between an optional start
 * icon and an optional end icon; clickable spans respond to touch. Setters write into the
 * builder's params and drop its cachedLayout when a value changes, then request a new layout.
 * onMeasure turns the measure specs into width, mode and alignment params. It then reuses the
 * cached layout or an entry in the shared layoutCache, or builds a new layout through
 * TextLayoutFactory or BoringLayout. onDraw and onTouchEvent both read the textLayout stored by
 * the last measure, so nothing is drawn and no link responds until the view has been measured.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import com.library.zomato.ordering.utils.AttributeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.TextLayoutBuilder
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.TextLayoutFactory
import com.zomato.ui.atomiclib.utils.getTextColorPrimary

/** Draws and measures a text block  */
open class StaticTextView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(ctx, set, defStyleAttr, defStyleRes) {

    /**
     * Holds the text, the paint and the layout params plus cachedLayout; every setter and
     * onMeasure read and write through it.
     */
    private val layoutBuilder: TextLayoutBuilder? = TextLayoutBuilder()

    /**
     * The layout chosen by the last onMeasure. It is null before the first measure, and also when
     * the text is empty and minimumLines is not positive.
     */
    private var textLayout: Layout? = null

    /**
     * Read from XML at construction and passed once to setMaxLines, setEllipsize and
     * setMinimumLines; assigning these later has no effect on the layout.
     */
    var maxLinesFromAttr: Int = 0
    var minLinesFromAttr: Int = 0
    var ellipsizeFromAttr: TextUtils.TruncateAt? = null

    /**
     * Changing an icon changes the width left for text, so the setter requests a new measure as
     * well as a redraw.
     */
    private var mStartDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    private var mEndDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    /**
     * Compound padding counts only on a side that has an icon, so a view without icons gets no
     * gap.
     */
    private val startDrawablePadding: Int
        get() = if (mStartDrawable != null) compoundDrawablePadding else 0

    private val endDrawablePadding: Int
        get() = if (mEndDrawable != null) compoundDrawablePadding else 0

    var compoundDrawablePadding = 0
        set(compoundPadding) {
            field = compoundPadding
            invalidate()
            requestLayout()
        }

    var text: CharSequence?
        get() = layoutBuilder!!.params.text
        set(newText) {
            // Null is stored as an empty string, so this setter never puts null into params.text.
            @Suppress("NAME_SHADOWING")
            val newText = newText ?: ""
            val builder = layoutBuilder!!
            // The identity check skips all work when the same instance is set again. The equality
            // check below also stops an equal copy from dropping the cached layout.
            if (newText !== builder.params.text) {
                if (newText is SpannableStringBuilder) {
                    try {
                        // hashCode walks the spans, so a null span fails here with a clear message
                        // instead of failing later during layout.
                        newText.hashCode()
                    } catch (e: NullPointerException) {
                        throw IllegalArgumentException(
                            "The given text contains a null span. Due to an Android framework bug, this will cause an exception later down the line.",
                            e
                        )
                    }
                }
                if (newText != builder.params.text) {
                    builder.params.text = newText
                    builder.cachedLayout = null
                }
            }
            // The text also serves as the accessibility description and is refreshed even when it
            // is unchanged.
            contentDescription = newText
            requestLayout()
            invalidate()
        }

    val lineCount: Int
        get() = textLayout?.lineCount ?: 0

    val lineHeight: Float
        get() {
            val builder = layoutBuilder!!
            // Rounds the paint's recommended line spacing times the multiplier, e.g. 20 px × 1.2 =
            // 24; onMeasure computes the same value.
            return Math.round(
                builder.params.paint.getFontMetricsInt(null) * builder.params.spacingMultiplier + 0.0f
            ).toFloat()
        }

    val textColor: Int
        get() {
            val builder = layoutBuilder
            // Falls back to the theme's primary text colour only when the builder is null.
            return if (builder != null) builder.params.paint.color else getTextColorPrimary(context)
        }

    val textSize: Float
        get() {
            val builder = layoutBuilder
            return if (builder != null) {
                builder.params.paint.textSize
            } else {
                // When the builder is null, the fallback is the value
                // ZTextView.resolveDimensionPixelOffset returns for 12.
                ZTextView.resolveDimensionPixelOffset(12, context.resources).toFloat()
            }
        }

    /**
     * onDraw and onMeasure match this by exact value, so only the combinations listed there have
     * an effect. Any other value draws at the top and leaves the alignment unchanged.
     */
    private var gravity: Int = Gravity.TOP or Gravity.START

    /**
     * A value of zero or less means no line-based minimum height; a positive value also lets empty
     * text get a layout.
     */
    private var minimumLines: Int = Integer.MIN_VALUE

    init {
        // The reads below use indices 0 to 4 into AttributeUtils.textAttrs; the finally block
        // recycles the array even if a read throws.
        val attrs = context.theme.obtainStyledAttributes(
            set, AttributeUtils.textAttrs, 0, 0
        )
        try {
            // Defaults to Gravity.TOP when the attribute is missing, which replaces the field's
            // initial TOP or START.
            gravity = attrs.getInteger(1, Gravity.TOP)
            text = attrs.getString(2)
            // Missing attributes default to MAX_VALUE lines and MIN_VALUE minimum lines, which
            // means no limit and no minimum.
            maxLinesFromAttr = attrs.getInteger(3, Integer.MAX_VALUE)
            minLinesFromAttr = attrs.getInteger(4, Integer.MIN_VALUE)
            val ellipsizeValue = attrs.getInteger(0, 0)
            // Values 1 to 4 select TruncateAt.values()[value - 1]; 0 or any other value means no
            // ellipsis.
            ellipsizeFromAttr =
                if (ellipsizeValue in 1..4) TextUtils.TruncateAt.values()[ellipsizeValue - 1] else null
            setMaxLines(maxLinesFromAttr)
            setEllipsize(ellipsizeFromAttr)
            setMinimumLines(minLinesFromAttr)
        } finally {
            attrs.recycle()
        }

        // warm the glyphs of every layout the builder creates
        layoutBuilder!!.glyphWarmer = StaticViewBinder.glyphWarmer
        // With this flag set, onMeasure hands each freshly built layout to glyphWarmer; layouts
        // taken from a cache are not warmed again.
        layoutBuilder.notifyEnabled = true
    }

    /**
     * Only redraws; the alignment derived from gravity is applied at the next measure pass.
     */
    fun setGravity(gravity: Int) {
        this.gravity = gravity
        invalidate()
    }

    fun setTextDrawableStart(drawable: Drawable?) {
        mStartDrawable = drawable
    }

    fun setTextDrawableEnd(drawable: Drawable?) {
        mEndDrawable = drawable
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // draw the start icon if we have one
        mStartDrawable?.let { d ->
            canvas.save()
            // Centres the icon vertically in the padded area: with height 100, top and bottom
            // padding of 10 and an icon 24 high, y = 10 + (80 - 24) / 2 = 38.
            canvas.translate(
                paddingStart.toFloat(),
                (paddingTop + (height - paddingTop - paddingBottom - d.intrinsicHeight) / 2).toFloat()
            )
            d.draw(canvas)
            canvas.restore()
        }

        // draw the text
        textLayout?.let {
            canvas.save()
            // Clips the text to the padded box, so overflowing lines never paint over the padding.
            canvas.clipRect(paddingStart, paddingTop, width - paddingEnd, height - paddingBottom)
            //offset the text to take into account padding & start icon
            var offsetY = paddingTop.toFloat()

            // update text offset for gravity
            when (gravity) {
                // Sets only the vertical offset; horizontal placement comes from the layout
                // alignment chosen in onMeasure.
                Gravity.TOP, Gravity.TOP or Gravity.START, Gravity.TOP or Gravity.END -> {
                    offsetY = paddingTop.toFloat()
                }
                Gravity.CENTER_VERTICAL, Gravity.CENTER, Gravity.CENTER_VERTICAL or Gravity.START, Gravity.CENTER_VERTICAL or Gravity.END -> {
                    // Integer centring; when the text is taller than the box this lands above
                    // paddingTop and is clamped below.
                    offsetY =
                        (paddingTop + (height - paddingTop - paddingBottom - (textLayout?.height
                            ?: 0)) / 2).toFloat()
                }
                Gravity.BOTTOM, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM or Gravity.START, Gravity.BOTTOM or Gravity.END -> {
                    // Places the text just above the bottom padding; a layout taller than the box
                    // is clamped to the top instead.
                    offsetY = (height - (textLayout?.height ?: 0) - paddingBottom).toFloat()
                }
            }

            // bound offset to padding
            offsetY = if (offsetY < paddingTop) paddingTop.toFloat() else offsetY
            // Shifts past the start padding, the start icon and its gap; onTouchEvent subtracts
            // the same horizontal offset from touches.
            canvas.translate(
                paddingStart + (mStartDrawable?.intrinsicWidth?.toFloat() ?: 0.0f) + startDrawablePadding,
                offsetY
            )
            it.draw(canvas)
            canvas.restore()
        }

        // draw the end icon if we have one
        mEndDrawable?.let { d: Drawable ->
            canvas.save()
            // The end icon sits flush against the end padding and is centred vertically like the
            // start icon.
            canvas.translate(
                (width - paddingEnd - d.intrinsicWidth).toFloat(),
                (paddingTop + (height - paddingTop - paddingBottom - d.intrinsicHeight) / 2).toFloat()
            )
            d.draw(canvas)
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the sizes are read here; the width mode goes into the builder below, and the height
        // mode is applied at the end.
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)

        // compute the width of drawables + padding
        val width2 = paddingStart + paddingEnd +
                (mStartDrawable?.intrinsicWidth ?: 0) +
                (mEndDrawable?.intrinsicWidth ?: 0) +
                startDrawablePadding +
                endDrawablePadding

        // compute horizontal padding for measuring based on width of padding + drawables
        val horizontalPadding = width2

        // compute vertical padding for measuring based on padding
        val verticalPadding = paddingTop + paddingBottom

        // compute width available for text
        val layoutWidth = width - horizontalPadding

        // A local result that replaces the field only at the end, so a measure that builds no
        // layout also clears the old one.
        var textLayout: Layout? = null

        // constrain text to width
        layoutBuilder?.let {
            // builder measure modes: 0 unspecified, 1 exactly, 2 at most
            val measureMode = when (View.MeasureSpec.getMode(widthMeasureSpec)) {
                View.MeasureSpec.AT_MOST -> 2
                View.MeasureSpec.EXACTLY -> 1
                else -> 0
            }
            // A new width or mode drops only this view's cachedLayout; the shared layoutCache,
            // keyed by the params, is looked up again.
            if (it.params.width != layoutWidth || it.params.measureMode != measureMode) {
                it.params.width = layoutWidth
                it.params.measureMode = measureMode
                it.cachedLayout = null
            }
        }

        // check gravity
        layoutBuilder?.let {
            // Alignment is derived from gravity only while it is still ALIGN_NORMAL. An alignment
            // set through setAlignment, or one derived earlier, is kept.
            if (it.params.alignment == Layout.Alignment.ALIGN_NORMAL) {
                when (gravity) {
                    Gravity.CENTER_HORIZONTAL, Gravity.CENTER, Gravity.TOP or Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL -> {
                        if (it.params.alignment != Layout.Alignment.ALIGN_CENTER) {
                            it.params.alignment = Layout.Alignment.ALIGN_CENTER
                            it.cachedLayout = null
                        }
                    }
                    Gravity.START, Gravity.START or Gravity.TOP, Gravity.START or Gravity.CENTER_VERTICAL, Gravity.START or Gravity.BOTTOM -> {
                        // do nothing, Layout.Alignment.ALIGN_NORMAL is default
                    }
                    Gravity.END, Gravity.END or Gravity.TOP, Gravity.END or Gravity.CENTER_VERTICAL, Gravity.END or Gravity.BOTTOM -> {
                        if (it.params.alignment != Layout.Alignment.ALIGN_OPPOSITE) {
                            it.params.alignment = Layout.Alignment.ALIGN_OPPOSITE
                            it.cachedLayout = null
                        }
                    }
                }
            }
        }

        // build the text layout, reusing a cached one where possible
        val builder = layoutBuilder
        if (builder != null) {
            val cachedLayout = builder.cachedLayout
            // A cached layout is reused as is. Every setter that changes a param clears
            // cachedLayout, which forces the build path below.
            if (builder.shouldCacheLayout && cachedLayout != null) {
                textLayout = cachedLayout
            } else {
                val params = builder.params
                val source = params.text
                // Empty text yields no layout unless allowEmpty is set, which setMinimumLines does
                // for positive minimums. Without a layout the view measures as padding and icons
                // only.
                if (source != null && (source.length != 0 || params.allowEmpty)) {
                    // layouts with clickable spans are not shared through the cache
                    val hasClickableSpans = builder.shouldCacheLayout && source is Spannable &&
                            source.getSpans(0, source.length - 1, ClickableSpan::class.java).isNotEmpty()
                    val cacheKey: Int
                    if (builder.shouldCacheLayout && !hasClickableSpans) {
                        // Views whose params have equal hashes share one layout; -1 marks that no
                        // shared entry is used.
                        cacheKey = params.hashCode()
                        textLayout = TextLayoutBuilder.layoutCache.get(cacheKey)
                    } else {
                        cacheKey = -1
                    }
                    if (textLayout == null) {
                        val maxLines = params.maxLines
                        // Only single-line text is tested for BoringLayout; a null result sends
                        // the text to TextLayoutFactory.
                        val metrics: BoringLayout.Metrics? = if (maxLines == 1) {
                            try {
                                BoringLayout.isBoring(params.text, params.paint)
                            } catch (e: NullPointerException) {
                                // only tolerated on platforms before API 23
                                if (Build.VERSION.SDK_INT >= 23) {
                                    throw e
                                }
                                null
                            }
                        } else {
                            null
                        }
                        // Mode 0 takes the text's natural width rounded up, mode 1 the given
                        // width, and mode 2 the smaller of the two: a natural width of 150.3 px
                        // against 120 gives min(151, 120) = 120.
                        val desiredWidth = when (params.measureMode) {
                            0 -> Math.ceil(Layout.getDesiredWidth(params.text, params.paint).toDouble()).toInt()
                            1 -> params.width
                            2 -> Math.min(
                                Math.ceil(Layout.getDesiredWidth(params.text, params.paint).toDouble()).toInt(),
                                params.width
                            )
                            else -> throw IllegalStateException("Unexpected measure mode " + params.measureMode)
                        }
                        val lineHeight =
                            Math.round(params.paint.getFontMetricsInt(null) * params.spacingMultiplier + 0.0f)
                        // In maxWidthMode 1, maxWidth is a count multiplied by lineHeight, e.g. 10
                        // × 24 = 240 px; otherwise it is a width in pixels.
                        val maxTextWidth = if (builder.maxWidthMode == 1) {
                            Math.min(desiredWidth, builder.maxWidth * lineHeight)
                        } else {
                            Math.min(desiredWidth, builder.maxWidth)
                        }
                        // Both branches keep textWidth at zero or above.
                        val textWidth = if (builder.minWidthMode == 1) {
                            Math.max(maxTextWidth, lineHeight * 0)
                        } else {
                            Math.max(maxTextWidth, 0)
                        }
                        if (metrics == null) {
                            // Loops at most twice: spanned text that fails is retried once as a
                            // plain string, and a failure on a String is rethrown.
                            while (true) {
                                try {
                                    textLayout = TextLayoutFactory.make(
                                        params.text,
                                        params.text.length,
                                        params.paint,
                                        textWidth,
                                        params.alignment,
                                        params.spacingMultiplier,
                                        params.includePadding,
                                        params.ellipsize,
                                        textWidth,
                                        maxLines,
                                        params.textDirection,
                                        params.useLineSpacingFromFallbacks
                                    )
                                    break
                                } catch (e: IndexOutOfBoundsException) {
                                    // spans can break the layout, retry with the plain text
                                    val currentText = params.text
                                    if (currentText is String) {
                                        throw e
                                    }
                                    // The plain string replaces params.text for good, so the spans
                                    // stay dropped until text is set again.
                                    params.text = currentText.toString()
                                }
                            }
                        } else {
                            // Boring single-line text gets a BoringLayout with one width for both
                            // layout and ellipsis, and no extra line spacing.
                            textLayout = BoringLayout.make(
                                params.text,
                                params.paint,
                                textWidth,
                                params.alignment,
                                params.spacingMultiplier,
                                0.0f,
                                metrics,
                                params.includePadding,
                                params.ellipsize,
                                textWidth
                            )
                        }
                        // The layout is stored both on the builder and in the shared cache, under
                        // the key computed above.
                        if (builder.shouldCacheLayout && !hasClickableSpans) {
                            builder.cachedLayout = textLayout
                            TextLayoutBuilder.layoutCache.put(cacheKey, textLayout)
                        }
                        params.forceNewPaint = true
                        if (builder.notifyEnabled) {
                            builder.glyphWarmer?.warmLayout(textLayout)
                        }
                    }
                }
            }
        }

        // Stored here for onDraw and onTouchEvent to use.
        this.textLayout = textLayout
        // The width spec does not limit the width: it is the chrome plus the layout's own width,
        // and in mode 1 the layout width is the spec width minus the chrome.
        var computedWidth = width2 + (textLayout?.width ?: 0)
        var computedHeight = verticalPadding + (textLayout?.height ?: 0)

        // respect the height constraint of the spec
        when (View.MeasureSpec.getMode(heightMeasureSpec)) {
            View.MeasureSpec.AT_MOST -> {
                computedHeight = Math.min(height, computedHeight)
            }
            View.MeasureSpec.EXACTLY -> {
                computedHeight = height
            }
            else -> {
                // unspecified: keep the height of the text
            }
        }
        // Runs after the spec is applied, so a positive minimum can raise the height above an
        // AT_MOST or EXACTLY size.
        if (minimumLines > 0) {
            // Average line height times minimumLines, plus padding: a 48 px layout with 2 lines, a
            // minimum of 3 and padding of 16 gives 16 + 24 × 3 = 88. When there are zero lines,
            // the divisor is 1.
            val buffer =
                verticalPadding + ((textLayout?.height?.toFloat() ?: 0.0f) / (if ((textLayout?.lineCount
                    ?: 0) <= 0
                ) 1 else (textLayout?.lineCount
                    ?: 0)) * minimumLines).toInt()
            if (computedHeight < buffer) {
                computedHeight = buffer
            }
        }
        super.setMeasuredDimension(computedWidth, computedHeight)
    }

    public override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The base handling runs first, so normal press and click handling happen whether or not a
        // link is hit.
        val superResult = super.onTouchEvent(event)
        if (event != null) {
            textLayout?.let {
                val text = it.text
                // Spans and the selection are looked up on this SpannableString of the layout's
                // text.
                val spannableString = SpannableString.valueOf(text)
                // Check if touch is on a link
                var result = false
                if (event.action == MotionEvent.ACTION_DOWN ||
                    event.action == MotionEvent.ACTION_UP
                ) {
                    // Maps the touch into layout coordinates: removes the start padding, the start
                    // icon and its gap, and the top padding, then adds the scroll.
                    var x = event.x
                    var y = event.y.toInt()
                    x -= this.paddingStart + (mStartDrawable?.intrinsicWidth?.toFloat() ?: 0.0f) + startDrawablePadding
                    y -= this.paddingTop

                    x += this.scrollX.toFloat()
                    y += this.scrollY

                    // Finds the character offset under the touch; only spans that cover that
                    // offset count.
                    val line = it.getLineForVertical(y)
                    val off = it.getOffsetForHorizontal(line, x)

                    val link = spannableString
                        .getSpans(off, off, ClickableSpan::class.java)
                    if (link.isNotEmpty()) {
                        // ACTION_UP fires the first span's onClick, and ACTION_DOWN selects that
                        // span's range. Either action off a link removes the selection.
                        if (event.action == MotionEvent.ACTION_UP) {
                            link[0].onClick(this)
                        } else {
                            Selection.setSelection(
                                spannableString,
                                spannableString.getSpanStart(link[0]),
                                spannableString.getSpanEnd(link[0])
                            )
                        }
                        result = true
                    } else {
                        Selection.removeSelection(spannableString)
                    }
                }
                if (result) {
                    // Touches on a link are consumed; any other touch returns the base result.
                    return true
                }
            }
        }
        return superResult
    }

    fun setTextColor(textColor: Int) {
        // Drops cachedLayout on every call, whereas the size and typeface setters compare first;
        // createNewPaintIfNeeded runs before the paint is changed.
        val builder = layoutBuilder!!
        builder.params.createNewPaintIfNeeded()
        builder.params.paint.color = textColor
        builder.cachedLayout = null
        requestLayout()
        invalidate()
    }

    fun setShader(shader: Shader?) {
        val builder = layoutBuilder!!
        builder.params.createNewPaintIfNeeded()
        builder.params.paint.shader = shader
        builder.cachedLayout = null
        requestLayout()
        invalidate()
    }

    fun setTextSize(testSize: Int) {
        val builder = layoutBuilder!!
        // The Int is applied as a pixel size, and the cache is dropped only when the size differs.
        val size = testSize.toFloat()
        if (builder.params.paint.textSize != size) {
            builder.params.createNewPaintIfNeeded()
            builder.params.paint.textSize = size
            builder.cachedLayout = null
        }
        requestLayout()
        invalidate()
    }

    fun setTypeFace(typeface: Typeface?) {
        val builder = layoutBuilder!!
        // The comparison is by identity, so an equal but distinct Typeface still drops the cache.
        if (builder.params.paint.typeface !== typeface) {
            builder.params.createNewPaintIfNeeded()
            builder.params.paint.typeface = typeface
            builder.cachedLayout = null
        }
        requestLayout()
        invalidate()
    }

    fun setTextSpacingMultiplier(muliplier: Float) {
        val builder = layoutBuilder!!
        // Takes effect only while params.lineHeight equals Float.MAX_VALUE; otherwise the call
        // just re-measures.
        if (builder.params.lineHeight == Float.MAX_VALUE && builder.params.spacingMultiplier != muliplier) {
            builder.params.spacingMultiplier = muliplier
            builder.cachedLayout = null
        }
        requestLayout()
        invalidate()
    }

    fun setMinimumLines(value: Int) {
        minimumLines = value
        val builder = layoutBuilder
        val newValue = value > 0
        // allowEmpty matters only for empty text, so the cache is dropped only when the text is
        // empty.
        if (builder!!.params.allowEmpty != newValue) {
            builder.params.allowEmpty = newValue
            if (builder.params.text.length == 0) {
                builder.cachedLayout = null
            }
        }
        requestLayout()
        invalidate()
    }

    fun setMaxLines(lines: Int) {
        val builder = layoutBuilder!!
        // A value of 1 makes onMeasure try a BoringLayout; any other value goes to
        // TextLayoutFactory.
        if (builder.params.maxLines != lines) {
            builder.params.maxLines = lines
            builder.cachedLayout = null
        }
        requestLayout()
        invalidate()
    }

    fun setAlignment(alignment: Layout.Alignment) {
        val builder = layoutBuilder!!
        // onMeasure derives alignment from gravity only when it is ALIGN_NORMAL, so any other
        // value set here overrides gravity.
        if (builder.params.alignment != alignment) {
            builder.params.alignment = alignment
            builder.cachedLayout = null
        }
        requestLayout()
        invalidate()
    }

    fun setIncludeFontPadding(includeFontPadding: Boolean) {
        val builder = layoutBuilder!!
        if (builder.params.includePadding != includeFontPadding) {
            builder.params.includePadding = includeFontPadding
            builder.cachedLayout = null
        }
        requestLayout()
        invalidate()
    }

    fun setEllipsize(ellipsize: TextUtils.TruncateAt?) {
        val builder = layoutBuilder!!
        if (builder.params.ellipsize != ellipsize) {
            builder.params.ellipsize = ellipsize
            builder.cachedLayout = null
        }
        requestLayout()
        invalidate()
    }

    fun setLetterSpacing(letterSpacing: Float) {
        val builder = layoutBuilder!!
        // Drops the cache only when the letter spacing differs.
        if (builder.params.paint.letterSpacing != letterSpacing) {
            builder.params.createNewPaintIfNeeded()
            builder.params.paint.letterSpacing = letterSpacing
            builder.cachedLayout = null
        }
        requestLayout()
        invalidate()
    }
}
