/*
 * A MarkdownTag for "<u>" that marks the enclosed range with a dashed underline, styled by a
 * config read from resources.
 */
package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.DashedUnderlineSpan

class UnderlineRule : MarkdownTag {

    /**
     * Built when the tag is created, from a white color and four spacing and stroke dimensions. It
     * is a public var, so callers can replace it.
     */
    var dashedUnderlineConfig: DashedUnderlineConfig = DashedUnderlineConfig(
            ResourceHelper.getColor(R.color.sushi_white),
            ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_between_small).toFloat(),
            ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_between).toFloat(),
            ResourceHelper.getDimensionOffset(R.dimen.border_stroke_width).toFloat(),
            ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_nano).toFloat()
    )

    override fun applySpan(builder: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder {
        // Returns the builder unchanged when the text is empty and the range has zero length.
        if (builder.toString().isEmpty() && start == end) return builder
        // The span gets a String copy of the whole builder as it stands when the tag closes, not
        // just the start..end range.
        val spannable = builder.toString()
        dashedUnderlineConfig.apply {
            builder.setSpan(DashedUnderlineSpan(spannable, dashedUnderlineConfig), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    override fun getTag(): String {
        // MarkdownParser uses this string as the key that both opens and closes the tag.
        return "<u>"
    }
}
