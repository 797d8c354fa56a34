/*
 * Makes the tail of a truncated text clickable: a tap can swap in the full text, then forwards to
 * the view's tail listener, and the tail is drawn in the view's tail color without underline.
 */
package com.zomato.ui.atomiclib.atom

import android.annotation.SuppressLint
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class TailClickSpan(
    private val textView: ZTruncatedTextView,
    private val fullText: CharSequence
) : ClickableSpan() {
  override fun onClick(widget: View) {
    if (textView.showFullTextOnClick) {
      textView.text = fullText
    }
    if (textView.tailClickListener != null) {
      textView.tailClickListener?.onClick(widget)
    }
  }

  @SuppressLint("ResourceType")
  override fun updateDrawState(tp: TextPaint) {
    super.updateDrawState(tp)
    tp.isUnderlineText = false
    tp.color = textView.tailColor
  }
}
