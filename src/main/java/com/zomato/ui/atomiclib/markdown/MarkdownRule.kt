/*
 * Contract for a pass that takes a styled builder and returns the restyled builder.
 */
package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder

interface MarkdownRule {
    fun apply(stringBuilder: SpannableStringBuilder): SpannableStringBuilder
}
