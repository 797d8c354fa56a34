/*
 * A text view whose size and font weight come from one two-digit type attribute, which also
 * records its XML max lines and ellipsize and turns taps on its start and end compound drawables
 * into callbacks. The constructor reads the type from theme attributes and applies it through
 * setTextViewType and getTextSizeDimen. Any touch listener set on the view is wrapped: the
 * caller's listener runs first, then a finger lift is hit-tested against the drawables and
 * reported to drawableClickListener.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DimenRes
import com.application.zomato.R
import com.library.zomato.ordering.utils.AttributeUtils
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.InputFieldView
import com.zomato.sushilib.utils.widgets.CompoundDrawableProvider
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.util.Locale

open class ZTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : SushiTextView(ctx, attrs, defStyleAttr, defStyleRes) {

    val maxLinesFromStyledAttrs: Int?
    val ellipsizeFromStyledAttrs: TextUtils.TruncateAt?

    init {
        context?.theme?.obtainStyledAttributes(
            attrs, AttributeUtils.zTextViewAttrs, defStyleAttr, defStyleRes
        )?.apply {
            // Index 0 of zTextViewAttrs holds the type. The default -1 means that when the
            // attribute is absent, the size and weight set by the superclass are kept.
            setTextViewType(getInt(0, -1))
            recycle()
        }
        // These values are read after the superclass has applied the XML attributes. TextView
        // reports -1 when no line limit is set, and that is stored as null. Later setMaxLines or
        // setEllipsize calls do not update these fields.
        maxLinesFromStyledAttrs = if (maxLines != -1) maxLines else null
        ellipsizeFromStyledAttrs = ellipsize
    }

    /**
     * Both icon sizes are null until currentData is set, and stay null when the data has no such
     * icon.
     */
    override val startIconSize: Int?
        get() = currentData?.iconStart?.size

    override val endIconSize: Int?
        get() = currentData?.iconEnd?.size

    var externalTouchHandler: View.OnTouchListener? = null
    var currentData: ZTextData? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lang = Locale.getDefault().language.lowercase(Locale.getDefault())
        // For non-English locales every laid-out line is drawn again with a transparent paint
        if (lang != ENGLISH) {
            val count = layout.lineCount
            for (i in 0 until count) {
                // Each line's characters are cut from text using the layout's offsets. They are
                // drawn at the line's left edge plus the total padding, on the same baseline as
                // the normal draw.
                val start = layout.getLineStart(i)
                val end = layout.getLineEnd(i)
                val line = text.subSequence(start, end).toString()
                val x = layout.getLineLeft(i)
                val baseLine = layout.getLineBaseline(i)
                paint.color = Color.TRANSPARENT
                canvas.drawText(line, x + totalPaddingLeft, (totalPaddingTop + baseLine).toFloat(), paint)
            }
        }
    }

    /**
     * When false, every scrollTo call is ignored, so the content keeps its current scroll offset.
     */
    var scrollable = true
    override fun scrollTo(x: Int, y: Int) {
        if (scrollable) {
            super.scrollTo(x, y)
        }
    }

    /**
     * The given listener is stored and a wrapper is installed in its place. The wrapper reads
     * externalTouchHandler and drawableClickListener on every event, so later changes to either
     * take effect without reinstalling.
     */
    override fun setOnTouchListener(clickListener: View.OnTouchListener?) {
        externalTouchHandler = clickListener
        super.setOnTouchListener(View.OnTouchListener { view, motionEvent ->
            if (externalTouchHandler?.onTouch(view, motionEvent) == true) {
                return@OnTouchListener true
            }
            // With no drawable listener the event is left unconsumed, so the view's normal touch
            // handling runs.
            if (drawableClickListener == null || motionEvent == null) {
                return@OnTouchListener false
            }
            // Slots 0 and 2 of the four-slot compound drawable arrays are start and end. Relative
            // drawables take priority, and left/right ones are the fallback.
            val drawableStart = compoundDrawablesRelative[DRAWABLE_START] ?: compoundDrawables[DRAWABLE_START]
            val drawableEnd = compoundDrawablesRelative[DRAWABLE_END] ?: compoundDrawables[DRAWABLE_END]

            // Only the lift is tested, and the start check runs first. Example in LTR: with
            // paddingLeft 16 and a 24 px start icon, any x up to 40 fires start; with width 300
            // and a 24 px end icon, any x from 276 fires end.
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // In RTL the start drawable sits at the right edge, so the hit test flips sides.
                // The view-relative X is compared against the view's own left and right edges.
                if (drawableStart != null &&
                    (if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                        motionEvent.x <= (paddingLeft + drawableStart.bounds.width())
                    } else {
                        motionEvent.x >= (width - drawableStart.bounds.width())
                    })
                ) {
                    drawableClickListener?.onStartDrawableClicked()
                    return@OnTouchListener true
                }
                if (drawableEnd != null && if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                        motionEvent.x >= (width - drawableEnd.bounds.width())
                    } else {
                        motionEvent.x <= (paddingLeft + drawableEnd.bounds.width())
                    }
                ) {
                    drawableClickListener?.onEndDrawableClicked()
                    return@OnTouchListener true
                }
                return@OnTouchListener false
            }
            false
        })
    }

    /**
     * Setting this reinstalls the wrapper around the current external handler, so drawable taps
     * work even if setOnTouchListener was never called.
     */
    var drawableClickListener: InputFieldView.InputFieldListener? = null
        set(clickListener) {
            setOnTouchListener(externalTouchHandler)
            field = clickListener
        }

    /**
     * Null or empty text reaches the helper as null; the same holds for the start variant.
     */
    fun setTextDrawableEnd(text: String?) {
        CompoundDrawableProvider.CompoundDrawableHelper.setEndText(
            this,
            this,
            if (TextUtils.isEmpty(text)) null else text
        )
    }

    fun setTextDrawableStart(text: String?) {
        CompoundDrawableProvider.CompoundDrawableHelper.setStartText(
            this,
            this,
            if (TextUtils.isEmpty(text)) null else text
        )
    }

    fun setTextViewType(textViewType: Int) {
        if (textViewType != -1) {
            // The units digit picks the text size, the tens digit the font weight
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimensionPixelOffset(getTextSizeDimen(textViewType))
                    .toFloat()
            )
            // Example: type 23 gives size index 3 (sushi_textsize_300) and weight (2 + 3) * 100 =
            // 500. Type 5 gives the 500 size and weight 300.
            setTextFontWeight((textViewType / 10 + 3) * 100)
        }
    }

    companion object TextSizeMapper {
        private const val DRAWABLE_START = 0
        private const val DRAWABLE_END = 2

        private const val ENGLISH = "en"

        @DimenRes
        @JvmStatic
        fun getTextSizeDimen(textSizeIndex: Int): Int {
            // Only the units digit counts, so 47 maps like 7. A remainder of 5 has no branch and
            // falls to the 500 default, along with the negative remainders Kotlin's % gives for
            // negative input.
            return when (textSizeIndex % 10) {
                0 -> R.dimen.sushi_textsize_050
                1 -> R.dimen.sushi_textsize_100
                2 -> R.dimen.sushi_textsize_200
                3 -> R.dimen.sushi_textsize_300
                4 -> R.dimen.sushi_textsize_400
                6 -> R.dimen.sushi_textsize_600
                7 -> R.dimen.sushi_textsize_700
                8 -> R.dimen.sushi_textsize_800
                9 -> R.dimen.sushi_textsize_900
                else -> R.dimen.sushi_textsize_500
            }
        }

        /** Text size in px (fraction dropped) of the ZTextView type [textSizeIndex]. */
        @JvmStatic
        fun resolveDimensionPixelOffset(textSizeIndex: Int, resources: android.content.res.Resources): Int =
            resources.getDimensionPixelOffset(getTextSizeDimen(textSizeIndex))
    }
}
