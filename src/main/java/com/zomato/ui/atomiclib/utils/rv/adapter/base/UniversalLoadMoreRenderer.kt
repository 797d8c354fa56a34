/*
 * Renders the load-more row: holders come from the adapter's LoadMoreListener, and each bind
 * resets the holder and then shows either the error state or the loading state, chosen by the
 * item's state.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class UniversalLoadMoreRenderer(
    private val loadMoreProvider: UniversalAdapter.LoadMoreListener,
) : ScalableViewRenderer<UniversalLoadMoreRenderer.LoadMoreRendererData, RecyclerView.ViewHolder>(
    UniversalLoadMoreRenderer.LoadMoreRendererData::class.java
) {
    override fun bindView(
        item: LoadMoreRendererData,
        holder: RecyclerView.ViewHolder?
    ) {
        val loadMoreHolder = holder as LoadMoreViewHolder?
        super.bindView(item, loadMoreHolder)

        // Resetting first makes a reused holder drop any earlier error or loading look before the
        // new one is shown.
        loadMoreHolder?.reset()

        // Only ERROR shows an error; every other state shows loading.
        when (item.state) {
            UniversalAdapter.LoadMoreRequestState.ERROR ->
                loadMoreHolder?.showError(item.payload, item.trackingErrorMessage)
            else -> {
                loadMoreHolder?.showLoading(item.payload)
            }
        }


    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return loadMoreProvider.createLoadMoreRenderer(parent.context)
    }

    /**
     * trackingErrorMessage defaults to an empty string rather than null and is passed to showError
     * as the message.
     */
    data class LoadMoreRendererData(
        var state: UniversalAdapter.LoadMoreRequestState,
        var payload: Any? = null,
        var trackingErrorMessage: String? = "",
    ) : UniversalRvData
}
