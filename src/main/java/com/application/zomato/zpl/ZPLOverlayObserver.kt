/*
 * Observes LiveData for ZPLFragment, and the constructor type picks the role. Type 0 shows an
 * overlay built from NitroOverlayData, stops refreshing, hides the bottom bar and marks it not
 * ready. Any other type takes an EventMessage and, when it applies to this fragment, clears
 * deeplink query params, hides the bar and starts a new landing page fetch.
 */
package com.application.zomato.zpl

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.ZPLRefreshPageData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventMessage

class ZPLOverlayObserver(private val fragment: ZPLFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                fragment.apply {
                    val data = t as NitroOverlayData
                    nitroOverlay?.setItem(data)
                    nitroOverlay?.visibility = View.VISIBLE
                    swipeRefreshLayout?.isRefreshing = false
                    contentView?.visibility = View.GONE
                    isReady = false
                }
            }
            else -> {
                fragment.apply {
                    val event = t as EventMessage
                    val data = event.data as? ZPLRefreshPageData
                    // Only refresh when visible or when the event targets this sub tab
                    if (userVisible || initModel?.subTabTrackId?.equals(data?.subTabTrackId) == true) {
                        initModel?.deeplinkQueryParams?.clear()
                        // With refresh data, loaderEnabled follows shouldShowLoader and items are
                        // cleared only when it is true; with none, the immediately invoked lambda
                        // after the elvis enables the loader and clears the items.
                        data?.apply {
                            loaderEnabled = shouldShowLoader
                            if (shouldShowLoader == true) {
                                adapter?.clearItems()
                            }
                        } ?: {
                            loaderEnabled = true
                            adapter?.clearItems()
                        }()

                        contentView?.visibility = View.GONE
                        viewModel?.fetchLandingPageApiData()
                    }
                }
            }
        }
    }
}
