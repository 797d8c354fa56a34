package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * Utility object for building and transforming SpannableStringBuilder instances.
 *
 * This object provides methods to apply various spans to text, such as size and color spans.
 */
object SpannableTextBuilder {

    /**
     * Builds a text using spannables from a ZTextData object.
     *
     * This method applies size and color spans to the text based on the data in the provided ZTextData.
     *
     * @param context The context to access resources
     * @param textData The text data containing properties like color, size, etc.
     * @return SpannableStringBuilder with all styling applied
     */
    fun buildText(context: Context, textData: ZTextData?, text : String?, isMarkdownEnabled : Boolean = false): SpannableStringBuilder {
        // An explicit text argument takes precedence over textData.text.
        val sourceText = text?: textData?.text?.toString() ?: ""
        // Create builder with either markdown-processed or raw text
        return SpannableStringBuilder(
            if (isMarkdownEnabled) parseMarkdownTextWithDefaults(context, sourceText)
            else sourceText
        ).apply {
            // Both spans cover the whole built text, after any markdown processing has changed its
            // length.
            applySizeSpan(context = context,textType = textData?.type)
            applyColorSpan(context = context, textColor = textData?.getTextColor(context))
        }
    }

    /**
     * Applies a color span to the entire text.
     *
     * This method applies a foreground color span to the entire text.
     *
     * @param context The context to access resources
     * @param textColor The color resource ID to use
     */
    fun SpannableStringBuilder.applyColorSpan(context: Context, data: ColorData? = null, textColor : Int? = null) {
        // Precedence runs from the explicit textColor, to the resolved ColorData, to the theme's
        // secondary text color.
        val colorInt = textColor ?: resolveColorData(context, data) ?: getTextColorSecondary(context)

        // With exclusive flags, text appended after this call does not take the color.
        this.setSpan(
            ForegroundColorSpan(colorInt),
            0,
            this.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Applies a size span to the entire text.
     *
     * This method applies an absolute size span to the entire text.
     *
     * @param context The context to access resources
     * @param textType The text size style ID to use
     */
    fun SpannableStringBuilder.applySizeSpan(context: Context, data: TextSizeData? = null, textType : Int? = null) {

        // With neither input, no size span is added and the view's own text size applies.
        if(textType == null && data == null)
            return

        // When both are given, data wins over textType.
        val textSize : Int = if(data != null) {
            ZTextView.getTextSizeDimen(data.buildTextStyle())
        }else {
            // This is non-null because the guard above returned when both inputs were null.
            ZTextView.getTextSizeDimen(textType!!)
        }

        // AbsoluteSizeSpan(int) takes pixels, so the dimension is converted to whole pixels first.
        this.setSpan(
            AbsoluteSizeSpan(context.resources.getDimensionPixelSize(textSize)),
            0,
            this.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
