package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View

/** Renders OrderHistorySnippetType2Data in an OrderHistorySnippetType2View; every view reports to the same interaction. */
class OrderHistorySnippetType2ViewRenderer(
    val interaction: OrderHistorySnippetType2View.OrderHistorySnippetType2Interaction? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<OrderHistorySnippetType2Data>(OrderHistorySnippetType2Data::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<OrderHistorySnippetType2Data> {
        val view = OrderHistorySnippetType2View(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
