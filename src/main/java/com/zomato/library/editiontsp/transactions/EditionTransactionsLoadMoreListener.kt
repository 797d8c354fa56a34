package com.zomato.library.editiontsp.transactions

import android.content.Context
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder

/**
 * Asks for the next transactions page when the list nears its end and the last page said more
 * follow. The adapter's load-more row is taken out again at once, so the next page is appended
 * after the last transaction and a later page can be requested.
 */
class EditionTransactionsLoadMoreListener(val fragment: EditionTransactionsFragment) : UniversalAdapter.LoadMoreListener {

    override fun isLoadMoreEnabled(): Boolean =
        fragment.viewModel.isMoreAvailable && !fragment.viewModel.isLoading

    override fun getPageSize(): Int = PAGE_SIZE

    override fun onLoadMoreRequested(payload: Any?) {
        fragment.adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        fragment.viewModel.getTransactionDetails()
    }

    override fun createLoadMoreRenderer(context: Context): LoadMoreViewHolder {
        return object : LoadMoreViewHolder(NitroOverlay<NitroOverlayData>(context, 3)) {
            @Suppress("UNCHECKED_CAST")
            private val overlay = itemView as NitroOverlay<NitroOverlayData>

            override fun showLoading(payload: Any?) {
                overlay.setItem(EditionTSPHelper.createLoadingOverlayData(true))
            }

            override fun showError(payload: Any?, message: String?) {
                overlay.setItem(EditionTSPHelper.buildEditionErrorOverlayData(message ?: "", "", null))
            }

            override fun reset() {
                overlay.setItem(NitroOverlayData().apply { sizeType = 3 })
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 4
    }
}
