/*
 * Lets a TextView respond to taps on clickable spans while keeping free text selection off. A down
 * touch highlights the span under the finger, an up touch runs that span's click, and a down or up
 * touch off any span clears the highlight. One shared instance is created lazily in the companion.
 */
package com.library.zomato.ordering.views

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class SpanClickMovementMethod : BaseMovementMethod() {
    override fun canSelectArbitrarily(): Boolean {
        return false
    }

    override fun initialize(widget: TextView, text: Spannable) {
        Selection.removeSelection(text)
    }

    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent
    ): Boolean {
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Maps the touch into layout coordinates by removing padding and adding scroll. For
            // example, a tap at x=50 with 16px total left padding and scrollX 0 becomes x=34 in
            // the layout.
            var x = event.x.toInt()
            var y = event.y.toInt()
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, (x * 1F))
            val links = buffer.getSpans(
                off, off,
                ClickableSpan::class.java
            )
            // Only the first span found at the touched offset is used, and the event is reported
            // as handled.
            if (links.size > 0) {
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget)
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        buffer, buffer.getSpanStart(links[0]),
                        buffer.getSpanEnd(links[0])
                    )
                }
                return true
            } else {
                Selection.removeSelection(buffer)
            }
        }
        // Moves, cancels and any other actions, along with touches that miss every span, are
        // reported as not handled.
        return false
    }

    companion object {
        private var cachedInstance: SpanClickMovementMethod? = null
        val instance: SpanClickMovementMethod
            get() {
                // Built on first access and returned on every later access.
                if (cachedInstance == null) cachedInstance = SpanClickMovementMethod()
                return cachedInstance!!
            }
    }
}
