/*
 * Applies another set of LiveData streams to CrystalFragmentV2, chosen by kind at construction.
 * The streams drive the toolbar loading shimmer and status bar, the main overlay, a delayed header
 * tooltip and a single timeline item refresh. Each branch casts the emitted value to its own type,
 * so an observer must only be attached to LiveData of the matching type.
 */
package com.zomato.crystal.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.restaurant.viewholder.SwitchedActionRunnable
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.TooltipData
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.utils.CurrentStatusBar

class CrystalFragmentObserver(
    val fragment: CrystalFragmentV2,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                // A null value is ignored, and the branch also does nothing while toolbarShimmer
                // is null.
                val loading = it as Boolean?
                loading?.let {
                    fragment.toolbarShimmer?.apply {
                        if (it) {
                            fragment.toolbarShimmer?.visibility = View.VISIBLE
                            // The bottom sheet shimmer is started and stopped here as well as by
                            // the loading branch of CrystalFragmentLiveDataObserver.
                            fragment.bottomSheetShimmer?.startShimmer()
                            fragment.activity?.window?.statusBarColor =
                                ResourceHelper.getColor(R.color.status_bar_color)
                            fragment.applyStatusBarStyle(CurrentStatusBar.LIGHT)
                            // INVISIBLE keeps the toolbar's layout space reserved while it is
                            // hidden.
                            fragment.toolbar?.visibility = View.INVISIBLE
                        } else {
                            fragment.toolbarShimmer?.visibility = View.GONE
                            fragment.toolbar?.visibility = View.VISIBLE
                            fragment.bottomSheetShimmer?.stopShimmer()
                        }
                    }
                }
            }
            1 -> {
                // The cast is non-null here, so a null emission throws, unlike the nullable casts
                // in the other branches.
                val overlayData = it as NitroOverlayData
                val type = overlayData.overlayType
                (fragment.overlay as? BaseNitroOverlay<NitroOverlayData>)?.setItem(overlayData)
                // Overlay stays visible only for types 1 and 3
                if (type == 1 || type == 3)
                    fragment.overlay?.visibility = View.VISIBLE
                else
                    fragment.overlay?.visibility = View.GONE
            }
            2 -> {
                val event = it as Event<*>
                // content reads the event without consuming it, so every delivery posts the
                // tooltip again after shortDuration. Nothing is posted while headerTitle is null.
                val tooltipData = event.content as TooltipData?
                fragment.headerTitle?.postDelayed(
                    SwitchedActionRunnable(
                        fragment,
                        6,
                        tooltipData
                    ), fragment.shortDuration
                )
            }
            else -> {
                // Only position 0 is refreshed, with the data passed as a payload so the adapter
                // can bind a partial update. A null value is ignored.
                val data = it as TimelineDataType1?
                data?.let { fragment.timelineAdapter?.notifyItemChanged(0, data) }
            }
        }
    }
}
