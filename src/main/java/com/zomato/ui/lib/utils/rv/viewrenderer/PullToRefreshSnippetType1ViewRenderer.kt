package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.pulltorefresh.PullToRefreshSnippetType1Data
import com.zomato.ui.lib.data.pulltorefresh.PullToRefreshSnippetType1View

/**
 * Renders PullToRefreshSnippetType1Data. The view has no interaction.
 */
class PullToRefreshSnippetType1ViewRenderer(viewType: Int = 1) :
    ViewWidthRenderer<PullToRefreshSnippetType1Data>(PullToRefreshSnippetType1Data::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<PullToRefreshSnippetType1Data> {
        val view = PullToRefreshSnippetType1View(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseDataViewHolder(view, view)
    }
}
