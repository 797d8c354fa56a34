/*
 * Turns each "<name|text>" run in a styled builder into plain "text" carrying a bold StyleSpan,
 * working on a copy so the caller's builder is left as it was. After every replacement it builds a
 * new matcher and scans again from the start, because removing the delimiters shifts all later
 * offsets. The loop ends once no run is left.
 */
package com.zomato.ui.atomiclib.markdown

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.zomato.crystal.data.ResourceHelper
import java.util.regex.Pattern

class BoldRule(val version: Int) : MarkdownRule {
    override fun apply(stringBuilder: SpannableStringBuilder): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(stringBuilder)
        while (true) {

            val pattern = buildPattern()
            val matcher = pattern.matcher(spannableStringBuilder);
            if (matcher.find()) {
                val font = matcher.group(2)
                var start = -1
                var end = -1
                try {
                    start = matcher.start(4)
                    end = matcher.end(4)
                } catch (e: IllegalStateException) {
                    ResourceHelper.logThrowable(e)
                }
                if (start != -1 && end != -1) {

                    val spannableString = spannableStringBuilder.subSequence(start, end);
                    // The whole match is replaced by group 4, so the text starts at
                    // matcher.start(). For "A <x|Hi> B" the match covers 2..8, and "Hi" lands at
                    // 2..4, which is the range the span gets.
                    spannableStringBuilder.replace(matcher.start(), matcher.end(), spannableString)
                    spannableStringBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        matcher.start(),
                        matcher.start() + spannableString.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else break
        }
        return spannableStringBuilder
    }


    /**
     * Version 3 lets the text group cross line breaks. Otherwise '.' stops at a newline, so a run
     * split over lines stays as written.
     */
    fun buildPattern(): Pattern = if (version == 3) Pattern.compile("(\\<)(.+?)(\\|)((.|\\n)+?)(\\>)")
    else Pattern.compile("(\\<)(.+?)(\\|)(.+?)(\\>)")

    /**
     * MarkdownParser splits the name part on this regex when it sizes bold text with a context.
     */
    companion object {
        @JvmField
        val DASH_REGEX = "-".toRegex()
    }
}
