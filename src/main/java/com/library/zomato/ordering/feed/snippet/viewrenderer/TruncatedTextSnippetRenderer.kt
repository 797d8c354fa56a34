/*
 * Adapts TruncatedTextSnippetData items to TruncatedTextViewHolder rows. createViewHolder inflates
 * item_truncated_text_snippet without attaching it to the parent and gives every holder the
 * listener passed to the constructor. bindView runs the base binding before handing the model to
 * the holder.
 */
package com.library.zomato.ordering.feed.snippet.viewrenderer

import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.library.zomato.ordering.feed.snippet.model.TruncatedTextSnippetData
import com.library.zomato.ordering.feed.snippet.viewholder.TruncatedTextViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class TruncatedTextSnippetRenderer(private val listener: TruncatedTextViewHolder.TruncatedTextListener) :
    ScalableViewRenderer<TruncatedTextSnippetData, TruncatedTextViewHolder>(TruncatedTextSnippetData::class.java) {

    override fun bindView(model: TruncatedTextSnippetData, holder: TruncatedTextViewHolder?) {
        super.bindView(model, holder)
        // A null holder is skipped after the base call has run.
        holder?.bindData(snippetData = model)
    }

    override fun createViewHolder(parent: ViewGroup) = TruncatedTextViewHolder(
        AppUtils.inflateLayout(
            parent,
            "parent",
            R.layout.item_truncated_text_snippet,
            parent,
            false
        ),
        listener = listener
    )
}
