package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder

/**
 * Handler of one paired tag in MarkdownParser: the same [getTag] text opens and closes a range,
 * and [applySpan] styles the text that stood between the two.
 */
interface MarkdownTag {
    fun applySpan(builder: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder

    fun getTag(): String
}
