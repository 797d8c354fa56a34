/*
 * Supplies the recycler with view holders for cancellation-reason data. Each holder wraps a new
 * CancelOrderSnippetView that reports picks to this provider's listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrder

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrder.listener.CancelReasonSelectionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders the cancellation reasons; the picked reason goes to listener.
 */
class CancelOrderSnippetProvider(
    private val listener: CancelReasonSelectionListener?,
    spanCount: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataTypeCancelOrder>(ImageTextSnippetDataTypeCancelOrder::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataTypeCancelOrder> {
        // Every view gets the one listener given to the provider, so picks from any bound row
        // reach the same receiver. A null listener means picks go nowhere.
        val view = CancelOrderSnippetView(parent.context, listener = listener)
        // The same view is passed twice: once as the holder's view and once as the DataSetter that
        // takes the bound data.
        return BaseDataViewHolder(view, view)
    }
}
