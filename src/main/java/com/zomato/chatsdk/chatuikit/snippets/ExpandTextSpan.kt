/*
 * A click on a collapsed bubble's read-more tail swaps in the full markdown text and marks the
 * bubble's data expanded, so rebinding that data shows it untruncated.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

/**
 * A clickable span that triggers text expansion when the "Read more" text is clicked.
 */
class ExpandTextSpan(
    private val textView: ZTextView,
    private val textData: ZTextData,
    private val owner: TextBubbleView
) : ClickableSpan() {
    override fun onClick(widget: View) {
        textView.setMarkdownTextDataWithDefaults(textData)
        owner.bubbleData2?.isExpanded = true
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Drops ClickableSpan's default underline; the link colour set by super stays.
        ds.isUnderlineText = false
    }
}
