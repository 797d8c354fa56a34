/*
 * Renders the second review-input snippet inside the same base layout and child container as the
 * plain review input. Binding first stores the data on the holder and runs its bind. It then shows
 * or hides the top and bottom connector lines from journeyConfig. Last, it sets up the text field
 * as a multi-line, scrollable input, filling its text, hint and hint colour from the data.
 */
package com.library.zomato.ordering.feedback.snippets.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.application.zomato.R
import com.application.zomato.npsreview.view.ViewTouchListener
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputV2SnippetData
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackReviewInputV2ViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class FeedbackReviewInputV2Renderer :
    ScalableViewRenderer<FeedbackReviewInputV2SnippetData, FeedbackReviewInputV2ViewHolder>(
        FeedbackReviewInputV2SnippetData::class.java
    ) {

    /**
     * Overwritten on each createViewHolder call, so it holds only the container of the last holder
     * created.
     */
    lateinit var childContainer: FrameLayout

    override fun createViewHolder(parent: ViewGroup): FeedbackReviewInputV2ViewHolder {
        val baseView = LayoutInflater.from(parent.context)
            .inflate(R.layout.feedback_journey_base_view, parent, false)
        childContainer = baseView.findViewById(R.id.child_container)
        // attachToRoot true adds the inflated layout straight into childContainer, so no separate
        // addView is needed.
        LayoutInflater.from(parent.context)
            .inflate(R.layout.feedback_review_input_v2_layout, childContainer, true)
        return FeedbackReviewInputV2ViewHolder(baseView)
    }

    override fun bindView(
        data: FeedbackReviewInputV2SnippetData,
        holder: FeedbackReviewInputV2ViewHolder?
    ) {
        super.bindView(data, holder)
        holder?.apply {
            // Must be set before the text field is filled, because setText below reads v2Data
            // rather than data.
            v2Data = data
            bind(data)
            // INVISIBLE rather than GONE keeps the line's space; a null journeyConfig or a null
            // flag hides the line.
            topLine?.visibility = if (data.journeyConfig?.showTopLine == true) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            bottomLine?.visibility = if (data.journeyConfig?.showBottomLine == true) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            editText?.apply editTextFinal@{
                setText(v2Data?.text)
                // A missing placeholder gives an empty hint rather than the string "null".
                setHint(data.placeHolder?.text?.toString().orEmpty())
                textInput.defaultHintTextColor = android.content.res.ColorStateList.valueOf(ResourceHelper.getColor(R.color.sushi_grey_400))
                finalHolder.etFinal?.apply {
                    // With no IME action and single-line off, the keyboard shows no action button
                    // and the field can hold several lines.
                    imeOptions = EditorInfo.IME_ACTION_NONE
                    setSingleLine(false)
                    // Caps the visible height at data.maxLines lines; longer text scrolls inside
                    // the field with the inset scrollbar.
                    setMaxLines(data.maxLines)
                    isVerticalScrollBarEnabled = true
                    scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
                    applyFontSize()
                    // The listener goes on the outer editText via the labelled receiver, not on
                    // etFinal.
                    this@editTextFinal.setOnTouchListener(ViewTouchListener(2))
                }
            }
        }
    }
}
