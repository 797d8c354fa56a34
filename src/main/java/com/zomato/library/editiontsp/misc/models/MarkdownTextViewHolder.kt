/*
 * Renders a TextData into a ZTextView in one of two ways: as parsed markdown with clickable links,
 * or as plain text styled through the usual binding. The markdown path keeps only the colour and
 * font from the data, binds those first and then puts the parsed text on top.
 */
package com.zomato.library.editiontsp.misc.models

import android.text.method.LinkMovementMethod
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.molecules.CheckBoxViewHolder
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

class MarkdownTextViewHolder(view: View, interaction: CheckBoxViewHolder.CheckBoxListener) : CheckBoxViewHolder(view, interaction) {

    fun bindText(textView: ZTextView, data: TextData?) {
        val text = data?.text
        // Only an exact value of 1 counts as markdown, so null data or a null flag takes the plain
        // branch.
        val isMarkdown = data?.isMarkdown == 1

        // Both the flag and non-null text are needed; a missing markDownVersion falls back to
        // version 1.
        if (isMarkdown && text != null) {
            // Parse the markdown text with the provided parser
            val markdownText = MarkdownParser.parseWithVersion(text, true, itemView.context, data?.markDownVersion ?: 1)

            // Preserve color and font from the original TextData
            val preservedFont = data?.font
            val preservedColor = data?.color

            // With text left null, the bind below only styles the view; the parsed markdown is
            // assigned after the bind so the bind cannot replace it.
            val updatedTextData = TextData(
                text = null,  // Set text to null since it's passed separately
                color = preservedColor,
                font = preservedFont
            )

            textView.bindTextDataWithDefaults(
                ZTextData.create(13, updatedTextData)
            )
            textView.text = markdownText
            // Enable clickable links in markdown
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.isClickable
        } else {
            textView.bindTextDataWithDefaults(
                ZTextData.create(13, data)
            )
            // View holders get reused, so the link handling a recycled view picked up for markdown
            // is cleared here.
            textView.movementMethod = null
        }
    }
}
