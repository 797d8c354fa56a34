/*
 * Plugs RecommendedSearchView into the universal adapter. The renderer is registered for
 * RecommendedSearchViewRendererData, and every view it creates shares the one interaction provider
 * passed in.
 */
package com.library.zomato.ordering.searchv14.viewholders

import android.view.ViewGroup
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.searchv14.renderers.RecommendedSearchViewRendererData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders the recent searches block (RecommendedSearchViewRendererData) of the auto-suggest page.
 */
class SearchListingRenderer(private val interaction: BaseSnippetInteractionProvider?) :
    ViewWidthRenderer<RecommendedSearchViewRendererData>(
        RecommendedSearchViewRendererData::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<RecommendedSearchViewRendererData> {
        val view = RecommendedSearchView(
            context = parent.context,
            interaction = interaction
        )
        // The view serves as both item view and data setter, so binding a row calls
        // RecommendedSearchView.setData.
        return BaseDataViewHolder(view, view)
    }
}
