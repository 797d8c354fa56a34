/*
 * Renders a header and a grid of toggle pills, one per review tag. Each bind sets the header text,
 * clears the grid and rebuilds every pill from data.tags. Each pill gets its text, its selected
 * state and its active colours, with fixed fallback colours, plus weighted grid params and a
 * toggle listener tied to the tag and holder. Its margins depend on its index, which sets up a
 * two-column layout. Rebinding always builds new pill views rather than reusing the old ones.
 */
package com.library.zomato.ordering.feedback.snippets.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.feedback.snippets.FeedbackTogglePill
import com.library.zomato.ordering.feedback.snippets.FeedbackTogglePillData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewTagsSnippetData
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackTagGridViewHolder
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackTagToggleListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class FeedbackReviewTagsRenderer(
    private val callback: FeedbackTagGridViewHolder.TagSelectionCallback? = null
) : ScalableViewRenderer<FeedbackReviewTagsSnippetData, FeedbackTagGridViewHolder>(FeedbackReviewTagsSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): FeedbackTagGridViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.feedback_review_tags_snippet, parent, false
        )
        return FeedbackTagGridViewHolder(view, callback)
    }

    override fun bindView(
        data: FeedbackReviewTagsSnippetData,
        viewHolder: FeedbackTagGridViewHolder?
    ) {
        super.bindView(data, viewHolder)
        viewHolder?.apply holder@{
            headerTitle.setMarkdownTextDataWithDefaults(data.headerTitle)
            // If the holder has no grid, only the header is bound and no pills appear.
            grid?.let { grid ->
                grid.removeAllViews()
                data.tags.forEachIndexed { index, item ->
                    val pill = FeedbackTogglePill(rootView.context).apply {
                        // Each colour falls back to a fixed sushi colour when the tag's colour
                        // data cannot supply one.
                        this.data = (
                            FeedbackTogglePillData(
                                text = item.title,
                                isActive = item.isSelected,
                                activeBgColor = item.activeBgColor.getColor(
                                    context,
                                    ContextCompat.getColor(context, R.color.sushi_red_050)
                                ),
                                activeTextColor = item.activeTextColor.getColor(
                                    context,
                                    ContextCompat.getColor(context, R.color.sushi_grey_900)
                                ),
                                activeBorderColor = item.activeBorderColor.getColor(
                                    context,
                                    ContextCompat.getColor(context, R.color.sushi_red_500)
                                )
                            )
                        )

                        // Zero width with column weight 1 splits the row width equally between the
                        // pills in a row. UNDEFINED lets GridLayout place each pill in the next
                        // free cell.
                        val params = GridLayout.LayoutParams().apply {
                            width = 0
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            columnSpec = GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f)
                            rowSpec = GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f)
                        }
                        layoutParams = params

                        // The listener is given the tag item, this pill and the holder, so a
                        // toggle can reach all three.
                        onToggleListener = FeedbackTagToggleListener(item, this, this@holder)

                        // Two columns: gap between the columns, and a top gap for every pill after the first row
                        val column = index % 2
                        // Example: index 0 gets end 7, no top; index 1 gets start 7, no top; index
                        // 2 gets end 7 and top 14; index 3 gets start 7 and top 14.
                        val startM = if (column == 1) R.dimen.dimen_7 else null
                        val endM = if (column == 0) R.dimen.dimen_7 else null
                        val topM = if (index > 1) R.dimen.dimen_14 else null
                        setMarginsFromDimensWithDefaults(
                            start = startM,
                            end = endM,
                            top = topM,
                            bottom = null
                        )
                    }
                    grid.addView(pill)
                }
            }
        }
    }
}
