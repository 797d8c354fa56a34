/*
 * Applies list refreshes and overlay changes to the awards fragment, with the kind given at
 * construction choosing the branch. Kind 0 stops the refresh indicator, empties the view model's
 * caches, swaps in the new adapter items and hides the parent overlay. Other kinds read the value
 * as overlay data for the fragment.
 */
package com.library.zomato.ordering.zomatoAwards

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class AwardsListObserver(
    val fragment: ZomatoAwardsFragment,
    val kind: Int
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when(kind) {
            0 -> { // refresh
                fragment.swipeRefreshLayout.isRefreshing = false
                fragment.viewModel?.snippetMap?.clear()
                fragment.viewModel?.groupedSnippets?.clear()
                fragment.viewModel?.itemList?.clear()
                // A null list leaves the adapter's current rows in place even though the caches
                // above were cleared.
                if(value != null) {
                    fragment.adapter?.replaceItems(value as ArrayList<UniversalRvData>)
                }
                fragment.parentOverlay.visibility = View.GONE
            }
            else -> { // overlay
                val data = value as NitroOverlayData
                val isShimmerOverlay = data.overlayType == 3
                if (isShimmerOverlay) {
                    // A shimmer overlay is dropped only while the request type is TYPE_REFRESH.
                    // With any other type, or a null view model, it is forwarded.
                    if (fragment.viewModel?.requestType != ZomatoAwardsFragment.Companion.RequestType.TYPE_REFRESH) {
                        fragment.updateOverlay(data)
                    }
                } else {
                    fragment.resetData()
                    data.sizeType = 1
                    fragment.updateOverlay(data)
                }
            }
        }
    }
}
