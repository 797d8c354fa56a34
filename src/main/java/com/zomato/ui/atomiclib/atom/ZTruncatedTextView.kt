/*
 * A ZTextView that shortens long text to a prefix plus a delimiter and a bold tail carrying a
 * TailClickSpan, or to a prefix plus a suffix button. The cut point comes from a character count
 * in applyTruncation, from lines measured against the screen width in truncateByLines, or from
 * getTruncatedText in setExpandableText. Each path first calls ensureTextDefaults. Any failure is
 * logged and the untruncated text is shown instead.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.utils.AttributeUtils
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ButtonClickSpan
import com.zomato.ui.atomiclib.utils.applyColorSpan
import com.zomato.ui.atomiclib.utils.applySizeSpan
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.getTruncatedText
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.splitTextToLines

class ZTruncatedTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ZTextView(ctx, attrs, defStyleAttr, defStyleRes) {

    var tailClickListener: View.OnClickListener? = null

    var tailText: String = context.getString(R.string.expandable_tail_text)
    var delimiter: String = context.getString(R.string.expandable_text_delimiter)
    var tailColor = 0
    /**
     * This is the number of characters applyTruncation keeps before the delimiter and tail.
     */
    var truncateLength = 80

    var truncate = true

    var showFullTextOnClick = true

    /**
     * These extra characters are cut beyond the delimiter and tail length when truncating by lines
     * or for the suffix button.
     */
    var bufferSuffixChars = 5

    init {
        context?.theme
            ?.obtainStyledAttributes(
                attrs,
                AttributeUtils.truncateAttrs,
                defStyleAttr,
                defStyleRes
            )
            ?.apply {
                // Attribute indices are 0 delimiter, 1 tail color (defaulting to the current text
                // color), 2 tail text, 3 truncate and 4 truncate length. A missing attribute keeps
                // the value set above.
                tailText = getString(2) ?: tailText
                delimiter = getString(0) ?: delimiter
                tailColor = getColor(1, currentTextColor)
                truncateLength = getInt(4, truncateLength)
                truncate = getBoolean(3, truncate)
                recycle()
            }
    }

    /**
     * Returns false for null or empty text, and callers then return without touching the current
     * text. An emptied delimiter or tail is refilled from resources, so the length sums later in
     * this class count the resource values.
     */
    fun ensureTextDefaults(text: CharSequence?): Boolean {
        if (TextUtils.isEmpty(text)) {
            return false
        }
        if (TextUtils.isEmpty(delimiter)) {
            delimiter = context.getString(R.string.expandable_text_delimiter)
        }
        if (TextUtils.isEmpty(tailText)) {
            tailText = context.getString(R.string.expandable_tail_text)
        }
        return true
    }

    /**
     * Keeps the first truncateLength characters and appends the delimiter and tail. A
     * truncateLength larger than text.length makes subSequence throw, and the callers catch that.
     * Both spans cover exactly the last tailText.length characters. Example: keeping 80 with
     * delimiter 3 and tail 9 gives 92 characters, with the spans on 83 to 92.
     */
    fun setTruncatedText(text: CharSequence, truncateLength: Int) {
        movementMethod = LinkMovementMethod.getInstance()
        val builder = TextUtils.concat(text.subSequence(0, truncateLength), delimiter, tailText)
        val spannable = SpannableString(builder)

        spannable.setSpan(
            TailClickSpan(this, text),
            spannable.length - tailText.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            spannable.length - tailText.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setText(spannable)
    }

    fun setExpandableText(
        textData: TextData?,
        withPlusSuffix: Boolean,
        suffixButtonClickListener: ((ActionItemData?) -> Unit)?,
        paddingTotal: Float
    ) {
        if (textData == null) return
        try {
            if (!ensureTextDefaults(textData.text)) {
                return
            }

            var text = textData.text
            val isTextTruncated: Boolean = if (text != null) {
                // Truncation happens only when a plus suffix is requested and the suffix button
                // has text; otherwise the text is shown whole.
                if (withPlusSuffix) {
                    val suffixButton = textData.suffixButton
                    if (!suffixButton?.text.isNullOrEmpty()) {
                        // getTruncatedText receives the padding, maxLines, the text size in px and
                        // a reserve of tail, delimiter and buffer characters. A null font uses
                        // style 21, whose units digit selects sushi_textsize_100. The delimiter is
                        // appended to the result.
                        text =
                            getTruncatedText(
                                context,
                                text,
                                paddingTotal,
                                maxLines,
                                context.resources.getDimensionPixelSize(
                                    ZTextView.getTextSizeDimen(
                                        textData.font?.buildTextStyle()
                                            ?: 21
                                    )
                                ),
                                tailText.length + delimiter.length + bufferSuffixChars
                            ) +
                                    delimiter
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }

            val spannableString: CharSequence =
                parseMarkdownTextWithDefaults(context, text ?: textData.text ?: "")
            val finalText = SpannableStringBuilder(spannableString)
            finalText.applySizeSpan(context, font = textData.font)
            finalText.applyColorSpan(context, color = textData.color)
            if (isTextTruncated) {
                movementMethod = LinkMovementMethod.getInstance()
                // A transparent highlight keeps a tap on the button from tinting the text.
                highlightColor = Color.TRANSPARENT
                val suffixButton = textData.suffixButton
                val textPlusButton = SpannableStringBuilder(suffixButton?.text ?: "")
                // Without a listener the button text is still appended, but it gets no click span.
                if (suffixButtonClickListener != null) {
                    val buttonClickSpan = ButtonClickSpan(suffixButtonClickListener, suffixButton)
                    textPlusButton.setSpan(
                        buttonClickSpan,
                        0,
                        textPlusButton.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                textPlusButton.applySizeSpan(context, font = suffixButton?.font)
                textPlusButton.applyColorSpan(context, color = suffixButton?.color)
                setText(TextUtils.concat(finalText, textPlusButton))
            } else {
                setText(finalText)
            }
        } catch (e: Exception) {
            ResourceHelper.logThrowable(e)
            setText(textData.text)
        }
    }

    fun applyTruncation(text: CharSequence) {
        try {
            if (!ensureTextDefaults(text)) {
                return
            }

            // Truncation needs the truncate flag on and text longer than the result would be.
            // Example: a limit of 80 with delimiter 3 and tail 9 gives 92, so a 92-character text
            // is shown whole and a 93-character one is cut to 80.
            if (!(text.length > truncateLength + delimiter.length + tailText.length &&
                        truncate)
            ) {
                setText(text)
                return
            }

            setTruncatedText(text, truncateLength)
        } catch (e: Exception) {
            ResourceHelper.logThrowable(e)
            setText(text)
        }
    }

    /** [truncateByLines] for nullable text: null or empty text sets nothing. */
    fun setTextWithMaxLines(text: CharSequence?, maxLinesAllowed: Int, paddingTotal: Float) = truncateByLines(text ?: "", maxLinesAllowed, paddingTotal)

    fun truncateByLines(text: CharSequence, maxLinesAllowed: Int, paddingTotal: Float) {
        if (!ensureTextDefaults(text)) {
            return
        }

        try {
            // The width is the screen width minus paddingTotal, floored, and the view's own width
            // is not used. The caller has to pass all horizontal padding and margins.
            val textViewWidth = Math.floor(
                (context.getScreenWidthPx() - paddingTotal).toDouble()
            ).toFloat()
            val textLines = splitTextToLines(text.toString(), textViewWidth, paint)
            var truncationStartIndex = 0
            val n = textLines.size
            val min = minOf(maxLinesAllowed, n)
            // Sums the lengths of the allowed lines, giving the offset where they end.
            for (i in 0 until min) {
                truncationStartIndex += textLines[i].length
            }
            // The reserve is subtracted only when it fits, so the offset never goes negative.
            // Example: three 40-character lines with two allowed give 80; with delimiter 3, tail 9
            // and buffer 5, 63 characters are kept.
            if (truncationStartIndex >= (delimiter.length + tailText.length + bufferSuffixChars)) {
                truncationStartIndex -= delimiter.length + tailText.length + bufferSuffixChars
            }
            // Text that fits within the allowed lines is set whole, and the offset computed above
            // goes unused.
            if (textLines.size <= maxLinesAllowed) {
                setText(text)
            } else {
                setTruncatedText(text, truncationStartIndex)
            }
        } catch (e: Exception) {
            ResourceHelper.logThrowable(e)
            setText(text)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun bindTruncatedText(
            tv: ZTruncatedTextView,
            zTextData: ZTextData?,
            maxLines: Int,
            truncateText: String?,
            delimiter: String?,
            paddingTotal: Int = 6,
            textFont: Int = R.font.okra_medium,
            showMoreGradient: Boolean = true,
            showMoreColor: Int = R.color.sushi_black
        ) {
            try {
                // Int.MIN_VALUE in the data means no max lines were set
                tv.setMaxLines(zTextData?.maxLines?.takeIf { it != Int.MIN_VALUE } ?: maxLines)
                // The text is bound at once so something shows before the posted updater runs. The
                // updater gets the maxLines argument, not the value from the data.
                tv.bindTextDataWithDefaults(zTextData)
                // The updater runs later on the UI thread, and null truncateText or delimiter
                // reach it as empty strings.
                tv.post(
                    TruncatedTextUpdater(
                        tv,
                        zTextData,
                        textFont,
                        showMoreGradient,
                        paddingTotal,
                        truncateText.orEmpty(),
                        delimiter.orEmpty(),
                        showMoreColor,
                        maxLines
                    )
                )
            } catch (e: Exception) {
                ResourceHelper.logThrowable(e)
                // The fallback repeats the binding without the posted truncation pass.
                tv.apply {
                    setMaxLines(zTextData?.maxLines?.takeIf { it != Int.MIN_VALUE } ?: maxLines)
                    bindTextDataWithDefaults(zTextData)
                }
            }
        }

        @JvmStatic
        fun setTruncatedSequence(textView: ZTruncatedTextView, textTruncated: StringBuilder) {
            // This goes through applyTruncation, so the truncate flag and the length threshold
            // still decide whether the text is cut.
            textView.applyTruncation(textTruncated)
        }
    }
}
