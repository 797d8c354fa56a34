/*
 * Renderer for ShimmerSnippetV2ResCardType11 rows. Each holder wraps a new ShimmerSnippetV2View,
 * passed as both the view and its DataSetter. Every row therefore shows the same styled
 * placeholder.
 */
package com.zomato.ui.android.shimmer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ShimmerSnippetV2Renderer : ViewWidthRenderer<ShimmerSnippetV2ResCardType11>(ShimmerSnippetV2ResCardType11::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ShimmerSnippetV2ResCardType11> {
        val shimmerView = ShimmerSnippetV2View(parent.context)
        return BaseDataViewHolder(shimmerView, shimmerView)
    }
}
