/*
 * Shows MultiColorTextData in a recycler list as one ZTextView whose characters are each colored
 * separately. bindView joins the characters into a spannable string, sets the item's letter
 * spacing, then binds the text with size 38.
 */
package com.application.zomato.zomatoPay.views

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class MultiColorTextRenderer : ScalableViewRenderer<MultiColorTextData, MultiColorTextRenderer.MultiColorTextViewHolder>(
    MultiColorTextData::class.java
) {

    class MultiColorTextViewHolder(val textView: ZTextView) : RecyclerView.ViewHolder(textView) {
        /**
         * Creates the ZTextView in code at full width and wrapped height.
         */
        constructor(parent: ViewGroup) : this(
            ZTextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }

    override fun createViewHolder(parent: ViewGroup): MultiColorTextViewHolder {
        return MultiColorTextViewHolder(parent)
    }

    override fun bindView(item: MultiColorTextData, holder: MultiColorTextViewHolder?) {
        super.bindView(item, holder)
        val builder = SpannableStringBuilder()
        // Without a holder and its context no text is built, and the later null-safe calls also do
        // nothing.
        holder?.textView?.context?.let { context ->
            item.characters.forEach { char ->
                val colorInt = context.resolveColorData(char.color)
                // A character whose color fails to resolve is appended uncolored, so a red Z
                // followed by a plain P yields "ZP" with only the Z colored.
                colorInt?.let {
                    // Exclusive span flags keep the color from spreading onto characters appended
                    // after this one.
                    builder.append(char.text, ForegroundColorSpan(it), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } ?: builder.append(char.text)
            }
        }
        // apply extra letter spacing
        holder?.textView?.letterSpacing = item.letterSpacing
        holder?.textView?.bindTextDataWithDefaults(
            ZTextData.createWithText(builder, ZTextData.create(size = 38))
        )
    }
}
