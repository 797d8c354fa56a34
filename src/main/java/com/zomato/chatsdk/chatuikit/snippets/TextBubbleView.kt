/*
 * Renders a chat text bubble whose message is shown in full, or, when its parsed markdown is
 * longer than the limit and not yet expanded, cut short and ended with a bold clickable read-more
 * tail. setData keeps the bubble data in bubbleData2, which ExpandTextSpan flips to expanded on
 * click so later binds show the full text. Links are made clickable after either path.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.TextBubbleDataInterface
import com.zomato.chatsdk.chatuikit.helpers.linkifyText
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyColorSpan
import com.zomato.ui.atomiclib.utils.SpannableTextBuilder
import com.zomato.ui.atomiclib.utils.applySizeSpan
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

open class TextBubbleView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    interaction: TextBubbleInteraction? = null
) :
    BaseChatBubbleView(ctx, attrs, defStyle, defStyleRes, interaction) {

    private val textColor = R.color.sushi_black
    private val messageTextView: ZTextView
    private val infoIcon: ZIconFontTextView
    /**
     * Shared with ExpandTextSpan, which sets isExpanded on it.
     */
    var bubbleData2: TextBubbleDataInterface? = null

    init {
        // Inflated without a parent and then added to the placeholder from the base bubble layout.
        val layout = inflate(ctx, R.layout.chat_text_bubble, null)
        val layoutPlaceholder: ViewGroup = findViewById<LinearLayout>(R.id.layout_placeholder)
        infoIcon = layout.findViewById(R.id.info_icon)
        messageTextView = layout.findViewById(R.id.message_area)
        messageTextView.setTextIsSelectable(true)
        layoutPlaceholder.addView(layout)
    }

    private fun setText(textData: TextData) {
        val tdb = ZTextData.create(14, textData, colorRes = textColor)
        val textView = messageTextView
        // Full text is used when already expanded or when the parsed text fits in the limit;
        // length is measured after markdown parsing, not on the raw string.
        val markdownText = bubbleData2?.isExpanded == true ||
            parseMarkdownTextWithDefaults(context, tdb.text.toString()).length <= MAX_UNEXPANDED_TEXT_LEN
        if (markdownText)  {
            textView.setMarkdownTextDataWithDefaults(tdb, isMarkdown = true, markDownVersion = textData.markDownVersion ?: 2)
        } else {
            textView.visibility = if (tdb.text.isEmpty()) GONE else VISIBLE
            val expandReadMoreText = textView.context.getString(R.string.chat_sdk_read_more)
            // For example, with a 9-character read-more string, the first 503 parsed characters
            // are kept so the result is exactly 512 long.
            val builtText = parseMarkdownTextWithDefaults(textView.context, tdb.text.toString())
                .subSequence(0, MAX_UNEXPANDED_TEXT_LEN - expandReadMoreText.length)
            val ssb = SpannableStringBuilder(TextUtils.concat(builtText, expandReadMoreText))
            // Size and colour spans cover the whole builder, read-more included, then the
            // clickable and bold spans are laid over just its last characters.
            with(SpannableTextBuilder) { ssb.applySizeSpan(textView.context, textType = tdb.type) }
            with(SpannableTextBuilder) {
                ssb.applyColorSpan(
                    textView.context,
                    textColor = ChatUiKit.resolveColor(textData.color) ?: ChatUiKit.getColor(textColor)
                )
            }
            ssb.setSpan(
                ExpandTextSpan(textView, tdb, this), ssb.length - expandReadMoreText.length,
                ssb.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(TextAppearanceSpan(textView.context, R.style.TextAppearance_Sushi_Bold),
                ssb.length - expandReadMoreText.length,
                ssb.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = ssb
        }

        // The link colour prefers the bubble's linkColor, then the text colour, then the default
        // text colour.
        messageTextView.linkifyText(
            ChatUiKit.resolveColor(bubbleData2?.linkColor ?: textData.color) ?: ChatUiKit.getColor(textColor)
        )
    }

    override fun setData(data: BaseBubbleData?) {
        super.setData(data)
        (data as? TextBubbleDataInterface)?.let {
            bubbleData2 = it
            setText(it.text)
            // Without a left icon the info icon is hidden; with one it is set, coloured with the
            // bubble's text colour.
            it.leftIcon?.let { icon ->
                infoIcon.setIconDataSimple(ZIconData.create(icon, colorRes = textColor))
            } ?: run {
                infoIcon.visibility = GONE
            }
        }
    }

    interface TextBubbleInteraction : BaseChatBubbleView.BubbleInteraction

    companion object {
        // Longer collapsed text is cut and ends with a "read more" link
        private const val MAX_UNEXPANDED_TEXT_LEN = 512
    }
}
