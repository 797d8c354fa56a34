/*
 * Binds EditionTextSnippetBoxModel to a box with a markdown title and subtitle on a rounded,
 * colored background. The model is stored on the holder first, then both text views are filled the
 * same way, and then the background is drawn on itemView.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.text.method.LinkMovementMethod
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionTextSnippetBoxModel
import com.zomato.library.editiontsp.misc.viewholders.EditionTextSnippetBoxViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundedBackground

class EditionTextSnippetBoxRenderer : ScalableViewRenderer<EditionTextSnippetBoxModel,
    EditionTextSnippetBoxViewHolder>(EditionTextSnippetBoxModel::class.java) {

    override fun bindView(data: EditionTextSnippetBoxModel, holder: EditionTextSnippetBoxViewHolder?) {
        super.bindView(data, holder)

        if (holder == null)
            return

        // Kept on the holder so it refers to the model currently bound.
        holder.model = data
        holder.titleView.apply {
            setMarkdownTextDataWithDefaults(
                data = ZTextData.create(13, data.titleData),
                markDownVersion = data.titleData?.markDownVersion ?: 1,
            )
            includeFontPadding = true
            // Links become clickable only when isMarkdown is exactly 1. Any other value, or a null
            // titleData, sets the movement method to null, which clears one left by an earlier
            // bind. markDownVersion likewise falls back to 1.
            movementMethod = if ((data.titleData?.isMarkdown ?: 0) == 1) LinkMovementMethod.getInstance() else null
            // A missing alignment is passed as an empty string rather than null.
            gravity = getGravityFromString(data.titleData?.alignment ?: "")
        }
        holder.subtitleView.apply {
            setMarkdownTextDataWithDefaults(
                data = ZTextData.create(13, data.subTitleData),
                markDownVersion = data.subTitleData?.markDownVersion ?: 1,
            )
            includeFontPadding = true
            // The subtitle follows the same rules as the title: link movement only for isMarkdown
            // 1, and markdown version 1 by default.
            movementMethod = if ((data.subTitleData?.isMarkdown ?: 0) == 1) LinkMovementMethod.getInstance() else null
            gravity = getGravityFromString(data.subTitleData?.alignment ?: "")
        }

        // The background falls back to white when backgroundColor does not resolve. Every corner
        // uses the same sushi_corner_radius dimension, repeated in all eight radius entries.
        holder.run {
            val backgroundColor = resolveColorData(
                itemView.context,
                data.backgroundColor,
            ) ?: Color.WHITE

            val cornerStripRadius = itemView.context.resources.getDimension(R.dimen.sushi_corner_radius)

            setRoundedBackground(
                bgColor = backgroundColor,
                radius = floatArrayOf(
                    cornerStripRadius,
                    cornerStripRadius,
                    cornerStripRadius,
                    cornerStripRadius,
                    cornerStripRadius,
                    cornerStripRadius,
                    cornerStripRadius,
                    cornerStripRadius,
                ),
                view = itemView,
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): EditionTextSnippetBoxViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_text_snippet_box, parent, false)
        return EditionTextSnippetBoxViewHolder(
            view,
        )
    }
}
