/*
 * Replaces each "[text](target)" run with "text" and attaches a LinkSpan that holds the target.
 * Unlike the bold and color passes, it edits the builder it is given in place and returns that
 * same object. It rebuilds the matcher after each replacement until no run remains.
 */
package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.zomato.crystal.data.ResourceHelper
import java.util.regex.Pattern

class LinkRule(val version: Int) : MarkdownRule {
    override fun apply(stringBuilder: SpannableStringBuilder): SpannableStringBuilder {
        val spannableStringBuilder = stringBuilder
        while (true) {
            // Version 3 lets the text span any number of lines, which adds a nested group. Other
            // versions allow at most four lines of text. The target never crosses a newline and
            // ends at the first ")".
            val pattern = if (version == 3) Pattern.compile("(\\[)((.|\\n)+?)(]\\()(.+?)(\\))")
            else Pattern.compile("(\\[)(.+?|.+?\\n.+?|.+?\\n.+?\\n.+?|.+?\\n.+?\\n.+?\\n.+?)(]\\()(.+?)(\\))")
            val matcher = pattern.matcher(spannableStringBuilder);
            if (matcher.find()) {
                // The nested group in the version 3 pattern moves the target from group 4 to group
                // 5. For "[Tap](dest)" the target is "dest" and the visible text is "Tap".
                val link = matcher.group(if (version == 3) 5 else 4)
                var start = -1
                var end = -1
                try {
                    start = matcher.start(2)
                    end = matcher.end(2)
                } catch (e: IllegalStateException) {
                    ResourceHelper.logThrowable(e)
                }
                if (start != -1 && end != -1) {
                    val spannableString = spannableStringBuilder.subSequence(start, end);
                    spannableStringBuilder.replace(matcher.start(), matcher.end(), spannableString)
                    spannableStringBuilder.setSpan(
                        LinkSpan(link),
                        matcher.start(),
                        matcher.start() + spannableString.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else break
        }
        return spannableStringBuilder
    }
}
