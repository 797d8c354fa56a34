/*
 * Renders a collapsible PO section header in the feedback list. bindView stores the data as
 * poSectionData and sizes or collapses the item view from isVisible. It then binds the title and
 * subtitle, picks an up or down triangle glyph from isExpanded, sets a click listener on rootView
 * and applies padding from layoutConfigData. A hidden row is both GONE and sized 0 by 0, so it
 * takes no space in the list. createViewHolder inflates the layout with the optional
 * POSectionCallback.
 */
package com.library.zomato.ordering.feedback.snippets.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.Type6ClickListener
import com.library.zomato.ordering.feedback.snippets.data.FeedbackPOSectionSnippetData
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackPOSectionViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels

class FeedbackPOSectionSnippetRenderer(
    private val interactionListener: FeedbackPOSectionViewHolder.POSectionCallback? = null
) :
    ScalableViewRenderer<FeedbackPOSectionSnippetData, FeedbackPOSectionViewHolder>(FeedbackPOSectionSnippetData::class.java) {
    override fun bindView(data: FeedbackPOSectionSnippetData, holder: FeedbackPOSectionViewHolder?) {
        super.bindView(data, holder)
        holder?.run {
            poSectionData = data
            // as? yields null when the params are not RecyclerView.LayoutParams. In that case only
            // the visibility changes.
            val lp = itemView.layoutParams as? RecyclerView.LayoutParams
            if (data.isVisible) {
                // A visible row gets the fixed size_72 height and full width. This is set on every
                // bind, so a row that an earlier item hid gets its size back.
                lp?.height = ResourceHelper.getDimensionPixelOffset(R.dimen.size_72)
                lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
                itemView.visibility = View.VISIBLE
            } else {
                itemView.visibility = View.GONE
                lp?.height = 0
                lp?.width = 0
            }
            // Assigning layoutParams again is what makes the view re-lay itself out with the new
            // size. Editing the object alone does not request a layout.
            if (lp != null) {
                itemView.layoutParams = lp
            }

            title.bindTextDataWithDefaults(data.title)
            subtitle.bindTextDataWithDefaults(data.subtitle)

            // poSectionData was just set to data, so this reads data.isExpanded. true shows the up
            // triangle and false shows the down triangle.
            poSectionData?.run {
                rightIcon?.apply {
                    text = ResourceHelper.getString(if (isExpanded) R.string.icon_font_up_triangle else R.string.icon_font_down_triangle)
                }
            }

            // A new listener built from this holder is created on every bind and replaces the
            // previous one.
            rootView?.setOnClickListener(Type6ClickListener(this, 22))

            val layoutData = data.layoutConfigData
            // Each layoutConfigData padding value is converted to pixels with the view's context.
            // Relative padding makes start and end follow the layout direction.
            rootView.apply {
                setPaddingRelative(
                    getDimenPixels(layoutData.paddingStart, context),
                    getDimenPixels(layoutData.paddingTop, context),
                    getDimenPixels(layoutData.paddingEnd, context),
                    getDimenPixels(layoutData.paddingBottom, context),
                )
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): FeedbackPOSectionViewHolder {
        return FeedbackPOSectionViewHolder(
            rootView = LayoutInflater.from(parent.context).inflate(R.layout.feedback_posection_snippet, parent, false),
            callback = interactionListener
        )
    }
}
