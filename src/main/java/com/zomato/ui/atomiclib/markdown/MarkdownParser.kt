/*
 * Converts lightweight markup into a styled CharSequence in two stages. First, applyTags walks the
 * input character by character, drops paired tag strings and asks the matching MarkdownTag to span
 * the text between them. Then applyRules runs the bold and color passes in that order and, when
 * asked, the link pass. When a context is given, the bold and color passes run inline variants
 * that can resolve sizes, weights and shaded colors from resources. Each call has its own stack
 * and builder, but the tag instances in rules are shared by all version-1 calls.
 */
package com.zomato.ui.atomiclib.markdown

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import androidx.core.util.Pair
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getColorFromName
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getTextAppearanceForWeight
import com.zomato.ui.atomiclib.utils.isInteger
import com.zomato.ui.atomiclib.utils.resolveColorData
import java.util.ArrayDeque

object MarkdownParser {
    /**
     * The keys are the literal tag strings each tag reports. A single shared instance of each tag
     * serves every version-1 parse.
     */
    internal val rules: HashMap<String, MarkdownTag> =
        hashMapOf(
            StrikethroughTag(1).getTag()         to StrikethroughTag(1),
            BoldTag(1).getTag()            to BoldTag(1),
            ItalicTag(1).getTag()                to ItalicTag(1),
            UnderlineRule().getTag()                to UnderlineRule()
        )

    @JvmOverloads
    fun parse(string: CharSequence?, applyLinks: Boolean = false, context: Context? = null, version: Int = 1): CharSequence {
        if (string.isNullOrEmpty()) return ""
        return parseWithVersion(string, applyLinks, context, version)
    }

    /**
     * Always uses the version-1 tags and rules, whatever markup version the text was written for.
     */
    fun parseWithContext(string: String?, applyLinks: Boolean = false, context: Context?): CharSequence {
        if (string.isNullOrEmpty()) return ""
        return parseDefault(string, applyLinks, context)
    }

    fun parseSimple(string: String): CharSequence = parse(string)

    /**
     * parsers defaults to the shared rules map, and the stack starts empty for each call. A tag
     * still open at the end of the input gets no span.
     */
    internal fun parseDefault(
        string: CharSequence,
        applyLinks: Boolean = false,
        context: Context? = null,
        version: Int = 1,
        parsers: HashMap<String, MarkdownTag> = this.rules
    ): SpannableStringBuilder {
        val stack = ArrayDeque<Pair<Int, String>>()
        val spannableStringBuilder = SpannableStringBuilder()

        applyTags(string,stack, spannableStringBuilder, parsers)

        return applyRules(spannableStringBuilder, applyLinks, context, version)
    }

    // A tag opens a span; the same tag met again closes the innermost open one.
    private fun applyTags(
        string: CharSequence,
        stack: ArrayDeque<Pair<Int, String>>,
        spannableStringBuilder: SpannableStringBuilder,
        parsers: HashMap<String, MarkdownTag>
    ) {
        var builder = spannableStringBuilder
        val formattingString = string.toString()
        val parserKeys = ArrayList<String>(parsers.keys)
        var i = 0

        while (i < string.length) {
            var skip = false
            for (it in parserKeys.indices) {
                // Keys are tried in HashMap iteration order, so where one tag string starts
                // another, the first key that matches is the one used.
                if (formattingString.startsWith(parserKeys[it], i)) {
                    skip = true
                    i += parserKeys[it].length
                    // Only the tag on top of the stack can close. For "a<u>b<u>c", the first "<u>"
                    // pushes (1, "<u>") and the second pops it, so the tag spans 1..2 of "abc". A
                    // different tag met in between is pushed instead, which means crossed tags
                    // never close their outer one.
                    if (stack.peek()?.second == parserKeys[it]) {
                        val tagPair = stack.pop()
                        builder = parsers.getValue(tagPair.second)
                            .applySpan(builder, tagPair.first, builder.length)
                    } else {
                        stack.push(Pair(builder.length, parserKeys[it]))
                    }
                    break
                }
            }

            // Text that is not a tag is copied one character at a time, so builder offsets match
            // positions in the tag-free text.
            if (!skip) {
                builder.append(string[i])
                ++i
            }
        }
    }

    private fun applyRules(
        stringBuilder: SpannableStringBuilder,
        applyLinks: Boolean,
        context: Context?,
        version: Int = 1
    ): SpannableStringBuilder {
        var spannableStringBuilder = stringBuilder

        // Bold runs before color, so the color pass sees the text with bold markup already
        // removed, and links come last of all.
        val rules = ArrayList<MarkdownRule>()
        rules.apply {
            add(BoldRule(version))
            add(CurlyColorRule(version))
        }
        rules.forEach {

            // Without a context the plain rule's apply is used instead, which resolves no shaded
            // colors.
            if (it is CurlyColorRule && context !=null) {
                spannableStringBuilder = SpannableStringBuilder(spannableStringBuilder)
                while (true) {
                    val pattern = it.buildPattern()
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

                            val spannableString = spannableStringBuilder.subSequence(start, end);
                            var colorId: Int = getColorFromName(colorString)

                            // A color written as "name-shade" is resolved through ColorData
                            if(!colorString.isNullOrEmpty() && colorString!!.contains("-")){
                                // For "red-500" the split gives ["red","500"], and
                                // resolveColorData picks the color, or 0 if it returns null. For
                                // "red-", dropLastWhile removes the empty tail, leaving one part,
                                // so the plain name lookup stays in effect.
                                val colorArray =
                                    colorString.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                                if (colorArray.size == 2 && isInteger(colorArray[1]))
                                    colorId = resolveColorData(
                                        context,
                                        ColorData(
                                            colorArray[0],
                                            colorArray[1]
                                        )
                                    ) ?: 0
                            }

                            spannableStringBuilder.replace(
                                matcher.start(),
                                matcher.end(),
                                spannableString
                            )
                            spannableStringBuilder.setSpan(
                                ForegroundColorSpan(colorId),
                                matcher.start(),
                                matcher.start() + spannableString.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } else break

                }
            } else if(it is BoldRule && context != null) {
                // Works on a copy and writes the result back after the loop, so the input builder
                // is not changed.
                val spannableStringBuilder2 = SpannableStringBuilder(spannableStringBuilder)
                while (true) {
                    val pattern = it.buildPattern()
                    val matcher = pattern.matcher(spannableStringBuilder2);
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

                            val spannableString = spannableStringBuilder2.subSequence(start, end);
                            val boldParts = font?.split(BoldRule.DASH_REGEX)

                            // A missing weight or size part falls back to "regular" or "500". For
                            // example, "semibold" alone becomes TextSizeData("semibold", "500").
                            val weightKey = "regular"
                            val sizeKey = "500"
                            val content = getItemAt(0, boldParts)?:weightKey
                            val subContent = getItemAt(1, boldParts)?: sizeKey
                            val slabTypeData = TextSizeData(content, subContent)
                            val size = slabTypeData.buildTextStyle()
                            val textSizePixel = context.resources.getDimensionPixelSize(ZTextView.getTextSizeDimen(size))
                            // Integer division maps the style value to a weight. A value of 45
                            // gives 45/10 = 4, then (4 + 3) * 100 = 700.
                            val weight = (size/10 + 3) * 100
                            val font = getTextAppearanceForWeight(weight)
                            spannableStringBuilder2.replace(
                                matcher.start(),
                                matcher.end(),
                                spannableString
                            )
                            spannableStringBuilder2.setSpan(
                                AbsoluteSizeSpan(textSizePixel),
                                matcher.start(),
                                matcher.start() + spannableString.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannableStringBuilder2.setSpan(
                                TextAppearanceSpan(context, font),
                                matcher.start(),
                                matcher.start() + spannableString.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } else break

                }
                spannableStringBuilder = spannableStringBuilder2
            } else {
                // Used for the color pass with no context, and for the bold pass with no context.
                spannableStringBuilder = it.apply(spannableStringBuilder)
            }
        }

        // Links are handled only when the caller opts in, so "[text](target)" is otherwise left as
        // literal text.
        if (applyLinks) spannableStringBuilder = LinkRule(version).apply(spannableStringBuilder)
        return spannableStringBuilder
    }

    @JvmOverloads
    fun parseWithVersion(string: CharSequence?, applyLinks: Boolean = false, context: Context? =null, version: Int = 1): CharSequence {
        if (string.isNullOrEmpty()) return ""
        val stack = ArrayDeque<Pair<Int, String>>()
        val spannableStringBuilder = SpannableStringBuilder()
        // Version 1 reuses the shared tag instances. Any other version builds a fresh map, with
        // new tags and a new UnderlineRule, for each call.
        if (version == 1) applyTags(string, stack,spannableStringBuilder, this.rules)
        else applyTags(
            string, stack, spannableStringBuilder, hashMapOf(
                StrikethroughTag(version).getTag() to StrikethroughTag(version),
                BoldTag(version).getTag()    to BoldTag(version),
                ItalicTag(version).getTag()      to ItalicTag(version),
                UnderlineRule().getTag()    to UnderlineRule()
            )
        )
        return applyRules(spannableStringBuilder, applyLinks, context, version)
    }
}
