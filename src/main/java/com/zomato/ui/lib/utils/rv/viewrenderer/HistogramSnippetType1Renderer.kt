/*
 * Builds and binds the histogram rating snippet for a recycler list. createViewHolder makes a
 * full-width, wrap-height view that serves as both the item view and the data receiver, and
 * bindView then passes each item on to that holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.ratingBar.histogramsnippet.type1.HistogramSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ratingBar.histogramsnippet.type1.HistogramSnippetType1View

/**
 * viewWidth defaults to 1 and goes straight to ViewWidthRenderer, together with the data class
 * used to match items to this renderer.
 */
class HistogramSnippetType1Renderer(viewWidth: Int = 1) :
    ViewWidthRenderer<HistogramSnippetType1Data>(
        HistogramSnippetType1Data::class.java,
        viewWidth
    ) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<HistogramSnippetType1Data> {
        val context = parent.context
        val view = HistogramSnippetType1View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The same view is passed twice, as the item view and as the target that receives data.
        return BaseDataViewHolder(view, view)
    }

    override fun bindView(
        item: HistogramSnippetType1Data,
        holder: BaseDataViewHolder<HistogramSnippetType1Data>?
    ) {
        super.bindView(item, holder)
        // setData runs only after super.bindView has finished, and nothing happens when the holder
        // is null.
        holder?.setData(item)
    }
}
