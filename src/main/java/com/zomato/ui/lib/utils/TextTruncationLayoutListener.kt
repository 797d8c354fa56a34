/*
 * On layout, measures the text view's text with its own text size plus extraWidth against maxLines
 * times the view width. Text that fits gets the suffix appended. Otherwise it trims characters
 * until the text fits, cuts further room for the suffix, and then detaches itself.
 */
package com.zomato.ui.lib.utils

import android.graphics.Paint
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView

class TextTruncationLayoutListener(
    private val textView: ZTextView,
    private val maxLines: Int,
    private val extraWidth: Int,
    private val suffix: String) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int) {

        var text = textView.text.toString()
        val textViewWidth = textView.width
        val textSize = textView.textSize
        var desiredTextWidth = getDesiredTextWidth(text, textSize, maxLines, extraWidth)

        // With width 200 and maxLines 2 the budget is 400 pixels of single-line measured width.
        if (desiredTextWidth <= textViewWidth * maxLines) {
            textView.text = text + suffix
            return
        }

        while (desiredTextWidth > textViewWidth * maxLines) {
            // Drops one trailing character per pass and trims whitespace, then measures again.
            text = text.substring(0, text.length - 1).trim()
            desiredTextWidth = getDesiredTextWidth(text, textSize, maxLines, extraWidth)
        }

        // Removes suffix.length plus 10 more characters so the appended suffix has room; if that
        // leaves nothing, the text stays without a suffix.
        val truncAt = text.length - suffix.length - 10
        if (truncAt > 0) {
            text = text.substring(0, truncAt).trim() + suffix
        }

        textView.text = text
        // Removed only after truncating, so later layouts do not shorten the text again.
        textView.removeOnLayoutChangeListener(this)
    }

    private fun getDesiredTextWidth(text: String?, textSize: Float, maxLines: Int, extraWidth: Int): Int {
        val paint = Paint()
        paint.textSize = textSize
        return paint.measureText(text).toInt() + extraWidth
    }
}
