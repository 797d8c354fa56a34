/*
 * Provides a recycler view renderer for search bar data. Each new holder wraps a freshly built
 * search bar that reports to the listener given at construction, and the same view fills both
 * holder constructor arguments.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.searchBar

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class QdSearchBarRenderer(
    private val interaction: QdSearchBar.SearchBarClickListener
) : ViewWidthRenderer<QdSearchBarData>(QdSearchBarData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<QdSearchBarData> {
        val view = QdSearchBar(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
