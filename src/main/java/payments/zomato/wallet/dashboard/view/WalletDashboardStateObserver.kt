/*
 * Turns view-model updates into changes to the dashboard's adapter, swipe-refresh spinner and
 * overlay. The plain-list path swaps the adapter items outright. The paged path branches first on
 * the resource status and then on the view model's requestTypeLD, so the same status does
 * different work for a first load, pull to refresh, load more or tab refresh. A null resource, and
 * any request type a branch has no case for, cause no action.
 */
package payments.zomato.wallet.dashboard.view

import androidx.lifecycle.Observer
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.runAfterLayout
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.dashboard.data.RefreshWalletShimmerData

/**
 * Type 0 observes the plain item list; any other type observes the paged [Resource].
 */
class WalletDashboardStateObserver(
    private val fragment: ZWalletDashboardFragment,
    private val type: Int
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A null list becomes an empty list, so the adapter is cleared rather than keeping
                // its old items.
                val items = value as List<UniversalRvData>?
                fragment.adapter?.replaceItems(items ?: emptyList())
            }
            else -> onResourceChanged(value as Resource<List<UniversalRvData>>?)
        }
    }

    private fun onResourceChanged(resource: Resource<List<UniversalRvData>>?) {
        when (resource?.status) {
            Resource.Status.LOADING -> {
                // Every loading state first turns pull refreshing off. A pull-to-refresh load then
                // takes no further action, so its spinner is left as it is.
                fragment.viewModel?.setPullRefreshing(false)
                when (fragment.viewModel.requestTypeLD) {
                    RequestType.LOAD_MORE -> {
                        fragment.swipeRefreshLayout?.isRefreshing = false
                        fragment.adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                    }
                    RequestType.NORMAL -> {
                        fragment.swipeRefreshLayout?.isRefreshing = false
                        // A first load drops all current items, then shows the overlay with the
                        // type and size values set here.
                        fragment.adapter?.clearItems()
                        fragment.overlay?.setItem(fragment.overlayData.apply {
                            overlayType = 2
                            sizeType = 5
                        })
                    }
                    RequestType.TAB_REFRESH -> {
                        fragment.swipeRefreshLayout?.isRefreshing = false
                        // Tab refresh appends a RefreshWalletShimmerData item at the end and then
                        // trims with 1. The success branch later finds and removes that item.
                        fragment.adapter?.let { it.addItem(it.itemCount, RefreshWalletShimmerData()) }
                        fragment.trimAdapterItems(1)
                    }
                    else -> {}
                }

            }
            // Errors on pull to refresh, a first load and a tab refresh all stop the spinner, show
            // overlay type 1 with the network status as its no-content data, and turn pull
            // refreshing back on.
            Resource.Status.ERROR -> {
                val message = resource.message
                when (fragment.viewModel.requestTypeLD) {
                    RequestType.PULL_TO_REFRESH -> {
                        fragment.swipeRefreshLayout?.isRefreshing = false
                        fragment.overlay?.setItem(fragment.overlayData.apply {
                            overlayType = 1
                            noContentViewData = ZWalletUtil.getNetworkStatus()
                        })
                        fragment.viewModel?.setPullRefreshing(true)
                    }
                    RequestType.LOAD_MORE -> {
                        // A failed load more keeps the current items and hands the error message
                        // to the adapter's load-more state.
                        fragment.adapter?.updateLoadMoreState(
                            UniversalAdapter.LoadMoreRequestState.ERROR,
                            trackingErrorMessage = message
                        )
                    }
                    RequestType.NORMAL -> {
                        fragment.swipeRefreshLayout?.isRefreshing = false
                        fragment.overlay?.setItem(fragment.overlayData.apply {
                            overlayType = 1
                            noContentViewData = ZWalletUtil.getNetworkStatus()
                        })
                        fragment.viewModel?.setPullRefreshing(true)
                    }
                    RequestType.TAB_REFRESH -> {
                        fragment.swipeRefreshLayout?.isRefreshing = false
                        fragment.overlay?.setItem(fragment.overlayData.apply {
                            overlayType = 1
                            noContentViewData = ZWalletUtil.getNetworkStatus()
                        })
                        fragment.viewModel?.setPullRefreshing(true)
                    }
                    else -> {}
                }
            }
            Resource.Status.SUCCESS -> {
                // A SUCCESS resource must carry data; null data throws here.
                val list = resource.data!!
                // Every success resets the overlay to type 0 and finishes the load-more state
                // before the list changes.
                fragment.overlay?.setItem(fragment.overlayData.apply { overlayType = 0 })
                fragment.adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                when (fragment.viewModel.requestTypeLD) {
                    // Pull to refresh and a first load replace the whole list, while load more
                    // appends the new page after the existing items.
                    RequestType.PULL_TO_REFRESH -> {
                        fragment.swipeRefreshLayout?.isRefreshing = false
                        fragment.adapter?.replaceItems(list)
                    }
                    RequestType.LOAD_MORE -> {
                        fragment.adapter?.appendAll(list)
                    }
                    RequestType.NORMAL -> {
                        fragment.adapter?.replaceItems(list)
                    }
                    RequestType.TAB_REFRESH -> {
                        // Removes the shimmer item added during loading, trims with 0, then
                        // appends the new items.
                        fragment.adapter?.items?.let { items ->
                            val shimmerItemIndex = items.indexOfFirst { it is RefreshWalletShimmerData }
                            fragment.adapter?.removeAt(shimmerItemIndex)
                        }
                        fragment.trimAdapterItems(0)
                        fragment.adapter?.appendAll(list)
                    }
                    else -> {}
                }
                // onListLaidOut runs only after the RecyclerView has laid out the updated items,
                // not straight after the adapter calls.
                fragment.recyclerView?.runAfterLayout { fragment.onListLaidOut() }
            }
            else -> {}
        }
    }
}
