/*
 * Gives each separator item a bare empty View in a plain holder. The data adds nothing beyond the
 * base class binding, since no bindView override exists.
 */
package com.library.zomato.ordering.feedback.snippets.viewrenderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.feedback.snippets.data.FeedbackSectionSeparatorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class FeedbackSectionSeparatorRenderer :
    ScalableViewRenderer<FeedbackSectionSeparatorData, RecyclerView.ViewHolder>(
        FeedbackSectionSeparatorData::class.java
    ) {

    class SeparatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        /**
         * A plain View with no layout params or content; its size comes from whatever params the
         * RecyclerView's layout manager assigns.
         */
        val view = View(parent.context)
        return SeparatorViewHolder(view)
    }
}
