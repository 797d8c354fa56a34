/*
 * Reacts to each emitted resource of home list rows by driving the HomeListFragment's adapters,
 * overlays and refresh indicator. The resource status picks success, loading or error handling,
 * and within loading and error the view model's current request type picks which parts of the
 * screen are reset. For filter requests with reloadDataBelowFilterRail set, loading swaps the rows
 * below the MIXED_PILLS rail for shimmer cards, and a later load-more error strips those cards
 * again. Without that flag, the load-more row carries a shimmer or error payload instead. Fragment
 * members are read and written directly, with no state kept here.
 */
package com.library.zomato.ordering.home

import android.view.View
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.ui.android.shimmer.ShimmerSnippetV2ResCardType11
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Implements a one-argument function, so an instance can be passed wherever a callback taking a
 * nullable resource of row lists is expected.
 */
class HomeListObserveEventsHandler(
    private val fragment: HomeListFragment
) : Function1<Resource<out List<UniversalRvData>>?, Unit> {

    override fun invoke(resource: Resource<out List<UniversalRvData>>?) {
        // A null resource gives a null status and falls to the empty else branch, so nothing on
        // screen changes.
        when (resource?.status) {
            Resource.Status.SUCCESS -> {
                // A success must carry a list; the non-null assertion throws if data is null.
                fragment.renderSuccessState(resource.data!!)
            }

            Resource.Status.LOADING -> {
                // The branch depends on the request type read from the view model at the moment of
                // emission, not on anything inside the resource.
                when (fragment.viewModel.requestType) {
                    RequestType.PULL_TO_REFRESH -> {

                        // Pull-to-refresh keeps the current rows on screen and only changes the
                        // home overlay type.
                        fragment.homeNitroOverlay.setOverlayType(0)
                    }

                    RequestType.NORMAL,
                    RequestType.INITIAL -> {
                        // A full load stops the refresh indicator, empties both the pill and main
                        // adapters and restores the sticky layout. It then shows overlay type 3
                        // with the pending IDs as shimmer phrases.
                        fragment.stopRefreshing()
                        fragment.pillView?.adapter?.clearItems()
                        fragment.adapter.clearItems()

                        fragment.stickyExpandCollapseLayout?.restore()
                        fragment.homeNitroOverlay.data.shimmerPhrasesArray = fragment.pendingIds
                        fragment.homeNitroOverlay.setOverlayType(3)
                    }

                    RequestType.LOAD_MORE -> {
                        fragment.stopRefreshing()
                        fragment.adapter.updateLoadMoreState(
                            UniversalAdapter.LoadMoreRequestState.STARTED,
                        )
                    }

                    RequestType.FILTERS -> {
                        fragment.stopRefreshing()
                        fragment.stickyExpandCollapseLayout?.restore()

                        val currentFilterInfo = fragment.viewModel.currentFilterInfo
                        // Determine whether filtering para should be used for showing shimmers
                        val shouldFilterShimmers = currentFilterInfo?.reloadDataBelowFilterRail ?: false

                        // If the key is true, filtering shimmers else old behaviour
                        if (shouldFilterShimmers) {
                            // Looks for the first MIXED_PILLS horizontal list; if there is none,
                            // pillIndex stays -1 and firstItem becomes 0, so every row is
                            // replaced.
                            var pillIndex = -1
                            for ((index, item) in fragment.adapter.items.withIndex()) {
                                if (item is HorizontalListData && item.listType == "MIXED_PILLS") {
                                    pillIndex = index
                                    break
                                }
                            }
                            if(fragment.isHeaderAtTop()){
                               fragment.recyclerView?.scrollToPosition(pillIndex)
                            }
                            // Example: with the rail at index 2 and 10 rows, firstItem is 3 and
                            // subList(3, 10) holds 7 rows to remove.
                            val firstItem = pillIndex + 1
                            val data = fragment.adapter.items
                            try {
                                val tempList = data.subList(firstItem, fragment.adapter.itemCount)
                                val removedCount = tempList.size
                                // Copy the view first, it is backed by the list being modified
                                data.removeAll(tempList.toList())
                                // Four placeholder cards stand in for the filtered results until
                                // the response arrives.
                                val shimmerData = MutableList(4) { ShimmerSnippetV2ResCardType11() }
                                data.addAll(shimmerData)
                                // The removed rows and the added shimmers are reported separately;
                                // with the example above that is 7 removed and 4 inserted.
                                fragment.adapter.notifyItemRangeRemoved(firstItem, removedCount)
                                fragment.adapter.notifyItemRangeInserted(firstItem, shimmerData.size)
                            } catch (e: Exception) {
                                // Any failure in the swap, such as a start index beyond the item
                                // count, is reported and falls back to the same load-more shimmer
                                // payload used when the flag is off.
                                CrashReporter.logException(e)
                                fragment.adapter.updateLoadMoreState(
                                    UniversalAdapter.LoadMoreRequestState.STARTED,
                                    HomeLoadMoreViewHolder.ShimmerPayload()
                                )
                            }
                        } else {
                            // Without the flag, existing rows stay in place and only the load-more
                            // row shows a shimmer payload.
                            fragment.adapter.updateLoadMoreState(
                                UniversalAdapter.LoadMoreRequestState.STARTED,
                                HomeLoadMoreViewHolder.ShimmerPayload()
                            )
                        }
                    }

                    RequestType.TAB_REFRESH -> {
                        fragment.stopRefreshing()

                        // Clear existing content
                        fragment.pillView?.adapter?.clearItems()
                        fragment.adapter.clearItems()
                        // Tab refresh empties both adapters and shows the child overlay rather
                        // than the home overlay.
                        fragment.childOverlay?.setOverlayType(3)
                    }

                    else -> {}
                }
            }

            Resource.Status.ERROR -> {
                // The message may be null; it is passed unchanged into the no-content views and
                // payloads below.
                val errorMessage = resource.message
                when (fragment.viewModel.requestType) {
                    RequestType.PULL_TO_REFRESH -> {
                        fragment.stopRefreshing()
                        fragment.resetHeaderSnippet()

                        // For a non-first tab of the tab UI, the tab snippet is made visible and
                        // the error is handled by work posted to the sticky header container
                        // instead of filling the home overlay.
                        if (fragment.viewModel.isTabUiActive() && !fragment.viewModel.isFirstTabSelected()) {
                            fragment.tabSnippet?.visibility = View.VISIBLE
                            fragment.stickyHeaderContainer?.post(
                                androidx.asynclayoutinflater.view.b(fragment, 23, errorMessage)
                            )

                        } else {
                            // Normal error handling
                            val data2: NitroOverlayData? = fragment.homeNitroOverlay.data
                            // Only existing overlay data is changed; if it is null, nothing is set
                            // but the overlay item is still assigned null.
                            data2?.let {
                                it.overlayType = 1
                                it.sizeType = 5
                                it.noContentViewData = fragment.buildNoContentView(errorMessage)
                            }
                            val overlay = fragment.homeNitroOverlay
                            overlay.item = data2
                        }
                    }

                    RequestType.NORMAL,
                    RequestType.INITIAL -> {
                        // Full-load errors replace the screen with the home overlay's no-content
                        // view built from the message, as in the pull-to-refresh fallback.
                        fragment.resetHeaderSnippet()
                        val data: NitroOverlayData? = fragment.homeNitroOverlay.data
                        data?.let {
                            it.overlayType = 1
                            it.sizeType = 5
                            it.noContentViewData = fragment.buildNoContentView(errorMessage)
                        }
                        val overlay = fragment.homeNitroOverlay
                        overlay.item = data
                    }

                    RequestType.LOAD_MORE -> {

                        val currentFilterInfo = fragment.viewModel.currentFilterInfo
                        val shouldFilterShimmers = currentFilterInfo?.reloadDataBelowFilterRail ?: false
                        // If the key is true, filtering shimmers else old behaviour
                        if (shouldFilterShimmers) {
                            // Finds the first shimmer card appended by the filter loading branch;
                            // it and every row after it are dropped.
                            var itemIndex = -1
                            for ((index, item) in fragment.adapter.items.withIndex()) {
                                if (item is ShimmerSnippetV2ResCardType11) {
                                    itemIndex = index
                                    break
                                }
                            }
                            val data = fragment.adapter.items
                            if (itemIndex != -1) {
                                try {
                                    // Example: shimmer cards at indices 3 to 6 in a 7-row list
                                    // give itemIndex 3 and removedCount 4.
                                    val tempList = data.subList(itemIndex, data.size)
                                    val removedCount = tempList.size
                                    // Copy the view first, it is backed by the list being modified
                                    data.removeAll(tempList.toList())
                                    // The count passed is the number of rows removed.
                                    fragment.adapter.notifyItemRangeRemoved(itemIndex, removedCount)
                                } catch (e: Exception) {
                                    CrashReporter.logException(e)
                                }
                            }
                        }
                        // The load-more row is set to error whatever the flag and whether or not a
                        // shimmer card was found.
                        fragment.adapter.updateLoadMoreState(
                            UniversalAdapter.LoadMoreRequestState.ERROR,
                            trackingErrorMessage = errorMessage
                        )
                    }

                    RequestType.FILTERS -> {
                        fragment.resetHeaderSnippet()
                        val currentFilterInfo = fragment.viewModel.currentFilterInfo
                        // Determine whether filtering para should be used for showing shimmers
                        val shouldFilterShimmers = currentFilterInfo?.reloadDataBelowFilterRail ?: false

                        // If the key is true, filtering shimmers else old behaviour
                        if (shouldFilterShimmers) {
                            // With the flag, a filter error takes over the screen with the
                            // no-content overlay and attaches a retry listener to it.
                            val data: NitroOverlayData? = fragment.homeNitroOverlay.data
                            data?.let {
                                it.overlayType = 1
                                it.sizeType = 5
                                it.noContentViewData = fragment.buildNoContentView(errorMessage)
                            }
                            val overlay = fragment.homeNitroOverlay
                            overlay.item = data
                            //handle retry here
                            overlay.overlayClickInterface = NoContentRetryListener(fragment)
                        } else {
                            // Without the flag, the error shows inside the load-more row as a
                            // filter error payload carrying the message.
                            fragment.adapter.updateLoadMoreState(
                                UniversalAdapter.LoadMoreRequestState.ERROR,
                                HomeLoadMoreViewHolder.FilterErrorPayload(
                                    errorMessage
                                )
                            )
                        }
                    }

                    RequestType.TAB_REFRESH -> {
                        // Tab refresh errors are handled by work posted to the sticky header
                        // container with the fragment and the message.
                        fragment.stickyHeaderContainer?.post(
                            com.google.firebase.firestore.util.o(fragment, 2, errorMessage)
                        )
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }
}
