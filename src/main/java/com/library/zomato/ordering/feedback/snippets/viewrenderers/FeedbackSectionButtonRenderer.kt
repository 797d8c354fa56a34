/*
 * Renders a single button for expanding or collapsing a feedback section. Binding stores the data
 * on the holder, sets the button's visibility from isVisible, and then loads either the expand or
 * the collapse button data. The choice depends on showExpandSection.
 */
package com.library.zomato.ordering.feedback.snippets.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackSectionButtonSnippetData
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackSectionButtonViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import payments.zomato.bindVisibility

class FeedbackSectionButtonRenderer(
    private val callback: FeedbackSectionButtonViewHolder.SectionButtonCallback? = null
) : ScalableViewRenderer<FeedbackSectionButtonSnippetData, FeedbackSectionButtonViewHolder>(FeedbackSectionButtonSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): FeedbackSectionButtonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.feedback_section_button_snippet, parent, false
        )
        return FeedbackSectionButtonViewHolder(view, callback)
    }

    override fun bindView(
        data: FeedbackSectionButtonSnippetData,
        viewHolder: FeedbackSectionButtonViewHolder?
    ) {
        super.bindView(data, viewHolder)
        viewHolder?.apply {
            // Stored on the holder so its callback handling can read the current snippet data.
            snippetData = data
            button?.bindVisibility(data.isVisible)
            // showExpandSection true shows the expand button data; false shows the collapse button
            // data.
            if (data.showExpandSection)
                button?.setButtonData(data.expandButtonData)
            else
                button?.setButtonData(data.collapseButtonData)
        }
    }
}
