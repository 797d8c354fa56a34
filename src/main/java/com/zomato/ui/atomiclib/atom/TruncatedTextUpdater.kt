/*
 * Runnable that fits a ZTextData into a ZTruncatedTextView's current width. It counts lines with a
 * paint matching the text type and font, and when they exceed maxLines it sets a shortened text
 * followed by a styled delimiter-plus-tail part. Text that fits is set unchanged, or parsed as
 * markdown when expanded. Any exception is logged and falls back to plain binding with a restored
 * line limit. Because it reads the view's width, results are only meaningful once the view has
 * been laid out.
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import android.view.ViewGroup

import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.SpannableTextBuilder
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.countLines
import com.zomato.ui.atomiclib.utils.getTruncatedText
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults

class TruncatedTextUpdater : Runnable {
  private val textView: ZTruncatedTextView
  private val data: ZTextData?
  private val fontId: Int
  private val expanded: Boolean
  private val ellipsis: Int
  private val delimiter: String
  private val tailText: String
  private val style: Int
  private val fallbackMaxLines: Int

  constructor(
      textView: ZTruncatedTextView,
      data: ZTextData?,
      fontId: Int,
      expanded: Boolean,
      ellipsis: Int,
      delimiter: String,
      tailText: String,
      style: Int,
      fallbackMaxLines: Int
  ) {
    this.textView = textView
    this.data = data
    this.fontId = fontId
    this.expanded = expanded
    this.ellipsis = ellipsis
    this.delimiter = delimiter
    this.tailText = tailText
    this.style = style
    this.fallbackMaxLines = fallbackMaxLines
  }

  override fun run() {
    try {
      val params = textView.layoutParams as? ViewGroup.MarginLayoutParams
      val marginEnd = params?.marginEnd ?: 0
      // The end margin is removed from the measuring width; for example, width 300 and marginEnd
      // 20 leave 280 for line counting.
      val viewWidth = textView.width - marginEnd
      val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        // When data or its type is null, type 22 supplies the text size, and the tail data uses
        // the same fallback.
        textSize = textView.resources.getDimension(
            ZTextView.getTextSizeDimen(data?.type ?: 22)
        )
        typeface = androidx.core.content.res.ResourcesCompat.getFont(textView.context, fontId)
      }

      // Only expanded mode parses markdown before measuring; otherwise the raw string is measured.
      val markdownText = if (expanded) {
        parseMarkdownTextWithDefaults(textView.context, data?.text?.toString())
      } else {
        data?.text?.toString()
      }
      val rawText = markdownText?.toString() ?: ""
      val textLines = countLines(rawText, viewWidth.toFloat(), paint)
      if (textLines > textView.maxLines) {
        val expandedText = getTruncatedText(
            textView.context,
            rawText,
            viewWidth.toFloat(),
            textView.maxLines,
            paint.textSize.toInt(),
            ellipsis
        )
        // The tail reuses the main text's type with the given style, and both parts are built with
        // the same expanded flag before being concatenated.
        val tailData = ZTextData.create(
            data?.type ?: 22,
            text = "$delimiter$tailText",
            defaultTextStyle = style
        )
        val txt = TextUtils.concat(
            SpannableTextBuilder.buildText(textView.context, data, expandedText, expanded),
            SpannableTextBuilder.buildText(textView.context, tailData, null, expanded)
        )
        textView.text = txt
      } else {
        if (expanded) {
          val parsedText = parseMarkdownTextWithDefaults(
              textView.context,
              data?.text?.toString() ?: ""
          )
          textView.text = parsedText
        } else {
          textView.text = data?.text
        }
      }
    } catch (e: Exception) {
      // On failure the line limit comes from data, or from fallbackMaxLines when data is null or
      // has no limit, and the text is then bound through bindTextDataWithDefaults.
      ResourceHelper.logThrowable(e)
      // Int.MIN_VALUE means no line limit was given
      textView.maxLines = data?.maxLines?.takeIf { it != Int.MIN_VALUE } ?: fallbackMaxLines
      bindTextDataWithDefaults(textView, data)
    }
  }
}
