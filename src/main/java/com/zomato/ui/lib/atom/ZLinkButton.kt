/*
 * Shows linkText, optionally followed by an icon-font glyph, and draws its own underline beneath
 * every laid-out line in onDraw instead of using an underline span. render rebuilds the displayed
 * text from linkText and drawableEndIcon whenever either changes. The colour setters only
 * recolour: linkColor goes through setTextColor, and linkUnderlineColor triggers a redraw.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Text link: the text in [linkColor] with a line under each text line in [linkUnderlineColor],
 * optionally followed by an icon-font glyph.
 */
open class ZLinkButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZTextView(ctx, attrs, defStyleAttr) {

    companion object {
        /** Binding form: [text] in [textColor], underlined in [accentColor]. */
        @JvmStatic
        fun setLinkText(view: ZLinkButton?, text: String?, textColor: Int, accentColor: Int) {
            // A null view is ignored.
            view ?: return
            view.setLinkColor(textColor)
            view.setLinkUnderlineColor(accentColor)
            view.setLinkText(text)
        }
    }

    /**
     * Kept apart from the displayed text, which also holds the icon; onDraw checks this field, so
     * an icon on its own gets no underline.
     */
    private var linkText: CharSequence? = null
    private var drawableEndIcon: String? = null
    /**
     * Stroke one density unit thick, for example 3 px at density 3.
     */
    private val underlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = resources.displayMetrics.density
    }

    // Callers use both the property and the set...() form; the property setters keep JVM names
    // apart from the functions.
    var linkColor: Int = currentTextColor
        @JvmName("setLinkColorValue") set(value) {
            field = value
            setTextColor(value)
        }

    var linkUnderlineColor: Int = currentTextColor
        @JvmName("setLinkUnderlineColorValue") set(value) {
            field = value
            // The underline is painted in onDraw, so a redraw is enough.
            invalidate()
        }

    var textViewType: Int = -1
        @JvmName("setTextViewTypeValue") set(value) {
            field = value
            setTextViewType(value)
        }

    fun setLinkColor(color: Int) {
        linkColor = color
    }

    fun setLinkUnderlineColor(color: Int) {
        linkUnderlineColor = color
    }

    fun setLinkText(text: CharSequence?) {
        linkText = text
        render()
    }

    /** Puts the icon-font glyph [iconCode] after the text; null removes it. */
    fun setDrawableEnd(iconCode: String?) {
        drawableEndIcon = iconCode
        render()
    }

    fun setContentDescriptionText(description: CharSequence?) {
        contentDescription = description
    }

    private fun render() {
        // Built anew on each call, so a second setDrawableEnd replaces the glyph rather than
        // adding another; a null linkText becomes an empty string.
        val builder = SpannableStringBuilder(linkText ?: "")
        val icon = drawableEndIcon
        if (!icon.isNullOrEmpty()) {
            builder.append(" ")
            val start = builder.length
            builder.append(icon)
            // Only the glyph gets the icon typeface; if getFont returns null, it stays in the
            // normal font.
            ResourcesCompat.getFont(context, R.font.wasabicons)?.let {
                builder.setSpan(TypefaceSpan(it), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        text = builder
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val layout = layout ?: return
        if (linkText.isNullOrEmpty()) return
        underlinePaint.color = linkUnderlineColor
        // Two density units below each baseline, for example 6 px at density 3.
        val offset = 2 * resources.displayMetrics.density
        for (line in 0 until layout.lineCount) {
            // Line positions are relative to the layout, so the total padding moves them into view
            // coordinates; the icon on the last line is underlined too, since getLineRight
            // includes it.
            val y = totalPaddingTop + layout.getLineBaseline(line) + offset
            canvas.drawLine(
                totalPaddingLeft + layout.getLineLeft(line),
                y,
                totalPaddingLeft + layout.getLineRight(line),
                y,
                underlinePaint
            )
        }
    }
}
