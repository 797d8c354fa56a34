package com.zomato.ui.atomiclib.markdown

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan

/*
 * The paired style tags of MarkdownParser besides "<u>" (UnderlineRule). Like UnderlineRule they
 * leave an empty range of empty text unstyled.
 */

/** "<s>text<s>": strikes the text through. */
class StrikethroughTag(val version: Int) : MarkdownTag {
    override fun applySpan(builder: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder {
        if (builder.toString().isEmpty() && start == end) return builder
        builder.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    override fun getTag(): String = "<s>"
}

/** "<b>text<b>": bold text. */
class BoldTag(val version: Int) : MarkdownTag {
    override fun applySpan(builder: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder {
        if (builder.toString().isEmpty() && start == end) return builder
        builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    override fun getTag(): String = "<b>"
}

/** "<i>text<i>": italic text. */
class ItalicTag(val version: Int) : MarkdownTag {
    override fun applySpan(builder: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder {
        if (builder.toString().isEmpty() && start == end) return builder
        builder.setSpan(StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    override fun getTag(): String = "<i>"
}
