/*
 * Supplies dashboard card rows whose holder wraps a newly constructed DashboardCardSectionView
 * instead of an inflated layout; no bindView override exists, so binding is left to the
 * ViewWidthRenderer base class.
 */
package com.zomato.library.editiontsp.dashboard.viewrenderers

import android.view.ViewGroup
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardCardSnippetModel
import com.zomato.library.editiontsp.dashboard.viewholders.DashboardCardSectionView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class EditionDashboardCardSnippetRenderer(private val interaction: DashboardCardSectionView.DashboardCardInteraction) :
    ViewWidthRenderer<EditionDashboardCardSnippetModel>(EditionDashboardCardSnippetModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<EditionDashboardCardSnippetModel> {
        val snippetRenderer = DashboardCardSectionView(parent.context)
        // The interaction is set before the view is wrapped, so every card this renderer creates
        // reports to the same listener.
        snippetRenderer.interaction = interaction
        return BaseDataViewHolder(snippetRenderer, snippetRenderer)
    }
}
