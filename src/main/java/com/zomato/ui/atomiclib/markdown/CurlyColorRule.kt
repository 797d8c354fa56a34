/*
 * Turns each "{color|text}" run into plain "text" with a foreground color looked up by
 * getColorFromName, working on a copy of the input builder. Like the bold pass, it rescans from
 * offset 0 after each replacement until nothing matches. MarkdownParser runs its own loop with
 * this pattern when it has a context.
 */
package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.utils.getColorFromName
import java.util.regex.Pattern

class CurlyColorRule(val version: Int) : MarkdownRule {
    override fun apply(stringBuilder: SpannableStringBuilder): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(stringBuilder)
        while (true) {
            val pattern = buildPattern()
            val matcher = pattern.matcher(spannableStringBuilder);
            if (matcher.find()) {
                val colorString = matcher.group(2)
                var start = -1
                var end = -1
                try {
                    start = matcher.start(4)
                    end = matcher.end(4)
                } catch (e: IllegalStateException) {
                    ResourceHelper.logThrowable(e)
                }
                if (start != -1 && end != -1) {
                    // Group 4 is the text and group 2 is the color name. For "{red|Sale}", "Sale"
                    // replaces all ten characters at the match start and is colored with
                    // getColorFromName("red").
                    val spannableString = spannableStringBuilder.subSequence(start, end);
                    spannableStringBuilder.replace(matcher.start(), matcher.end(), spannableString)
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(getColorFromName(colorString)),
                        matcher.start(),
                        matcher.start() + spannableString.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else
                break

        }
        return spannableStringBuilder
    }

    /**
     * Only version 3 accepts line breaks inside the text. In every version the color name may not
     * contain a newline.
     */
    fun buildPattern(): Pattern = if (version == 3) Pattern.compile("(\\{)(.+?)(\\|)((.|\\n)+?)(\\})")
    else Pattern.compile("(\\{)(.+?)(\\|)(.+?)(\\})")
}
