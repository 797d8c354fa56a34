/*
 * Applies one of several LiveData streams to the fragment's views, with kind fixed at construction
 * choosing the branch and the type the emitted value is cast to. The branches cover the loading
 * shimmer, the parent overlay with the status bar, a rating page code passed to the activity
 * listener, the header timeline list, snippet actions and a cache clear.
 */
package com.zomato.crystal.view

import android.view.View
import android.view.ViewOutlineProvider
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.utils.CurrentStatusBar

class CrystalFragmentLiveDataObserver(
    val fragment: CrystalFragmentV2,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val loading = it as Boolean?
                loading?.let {
                    // The block runs only while shimmerCrystalLayout is not null, and a false
                    // value never resets isActive.
                    fragment.shimmerCrystalLayout?.apply {
                        if (it) {
                            fragment.isActive = true
                            fragment.shimmerCrystalLayout?.visibility = View.VISIBLE
                            if (fragment.viewModel?.isOrderTrackingEnabled() == true)
                                fragment.viewModel?.scrollToTop()
                            fragment.bottomSheetShimmer?.startShimmer()
                        } else {
                            fragment.shimmerCrystalLayout?.visibility = View.GONE
                            fragment.bottomSheetShimmer?.stopShimmer()
                        }
                    }

                }
            }
            1 -> {
                val overlayData = it as NitroOverlayData?
                val type = overlayData?.overlayType
                (fragment.parentOverlay as? BaseNitroOverlay<NitroOverlayData>)?.setItem(
                    overlayData
                )
                // Only overlay types 1, 2 and 3 show the overlay and force the light status bar.
                // Any other type, null included, hides it.
                if (type == 1 || type == 2 || type == 3) {
                    fragment.parentOverlay?.visibility = View.VISIBLE
                    fragment.activity?.window?.statusBarColor =
                        ResourceHelper.getColor(R.color.status_bar_color)
                    fragment.applyStatusBarStyle(CurrentStatusBar.LIGHT)

                } else
                    fragment.parentOverlay?.visibility = View.GONE
            }
            2 -> {
                val pageCode = it as Event<*>
                // The code comes from getContentIfNotHandled, and only a non-null result reaches
                // the activity listener.
                val pageCodeValue = pageCode.getContentIfNotHandled() as String?
                pageCodeValue?.let {
                    fragment.activityListener?.onRatingSubmitted(it)
                }
            }

            3 -> {
                val list = it as List<TimelineDataType1?>?
                if (list.isNullOrEmpty()) {
                    fragment.timelineAdapter?.clearItems()
                    fragment.timelineContainer?.visibility = View.GONE
                    fragment.headerTimelineSeparator?.visibility = View.GONE
                    fragment.toolbar?.outlineProvider = ViewOutlineProvider.BACKGROUND
                } else {
                    fragment.timelineAdapter?.replaceItems(list.filterNotNull())
                    fragment.timelineContainer?.visibility = View.VISIBLE
                    fragment.headerTimelineSeparator?.visibility = View.VISIBLE
                    fragment.toolbar?.outlineProvider = null
                    fragment.timelineRecyclerView?.let {
                        // The callback receives the timeline recycler view only after it has been
                        // laid out with the new items.
                        it.runAfterLayout { fragment.observeLiveDataCallback3().invoke(it) }
                    }
                }
            }
            4 -> {
                val actionItemData = it as ActionItemData?
                fragment.handleSnippetAction(actionItemData, null, null)
            }
            else -> {
                // The event message is not read; any delivery clears the view model's cache.
                val eventMessage = it as EventMessage?
                fragment.viewModel?.clearCache()
            }
        }
    }
}
