/*
 * Renders ShimmerCardData rows. For each holder it builds a ShimmerCardView that fills the
 * parent's width and wraps its content's height. It hands that view the renderer's interaction for
 * retry taps, then passes the view to BaseDataViewHolder twice: once as the view and once as its
 * DataSetter.
 */
package com.zomato.ui.android.shimmer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction

class ShimmerCardRenderer(private val interaction: BaseInteraction)
    : ViewWidthRenderer<ShimmerCardData>(ShimmerCardData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ShimmerCardData> {
        val shimmer = ShimmerCardView(parent.context)
        // Set before any bind, so overlay taps wired in setData can reach it. An interaction that
        // is not a RetryInteraction is stored as null, and taps then do nothing.
        shimmer.setInteraction(interaction)
        shimmer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseDataViewHolder(shimmer, shimmer)
    }

    override fun bindView(data: ShimmerCardData, holder: BaseDataViewHolder<ShimmerCardData>?) {
        super.bindView(data, holder)
    }
}
