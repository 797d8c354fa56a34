/*
 * Reacts to a CrystalFragmentV2 bottom sheet being dragged or changing state. While it slides, the
 * slide offset goes into the view model's gradient-height LiveData, but only when the map data has
 * a bottom gradient. When the sheet is nearly expanded, an expanded timeline item is redrawn and
 * the bottom sheet fragment's list is laid out again. On each state change, the state is stored in
 * the view model and the top separator is shown or hidden. Drag and peek-height checks are sent
 * only while the fragment is not animating.
 */
package com.zomato.crystal.view

import android.view.View
import android.widget.FrameLayout
import android.view.ViewGroup
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

/**
 * add to the BottomSheetBehavior corresponding to the Bottom Sheet fragment
 */
class CrystalBottomSheetCallback(
    private val fragment: CrystalFragmentV2,
    layout: FrameLayout,
    private val behavior: BottomSheetBehavior<ViewGroup>
) :
    BottomSheetBehavior.BottomSheetCallback() {

    private val container = layout
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (fragment.viewModel?.crystalResponseLiveData?.value?.mapData?.bottomGradientData != null) {
            val viewModel = fragment.viewModel
            viewModel?.getUpdateGradientHeightWithSlideOffsetLD()?.value = slideOffset
        }

        // BottomSheetBehavior reports offsets from 0 when collapsed to 1 when expanded. A
        // threshold of 0.95 means the sheet is within the last 5% of its upward travel, so this
        // block runs on every slide event past that point.
        if (slideOffset >= 0.95) {
            // Refresh the view holder state to collapsed
            if (fragment.isAdded) {
                fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
                    // Position stays null when the adapter or its list is missing, and is -1 when
                    // no TimelineDataType1 item exists; both cases skip the redraw below.
                    val position = if (fragment.timelineAdapter?.items == null) null else fragment.timelineAdapter?.items?.indexOfFirst {
                        it is TimelineDataType1
                    }
                    position?.takeIf { it != -1 }?.let {
                        val itemData = fragment.timelineAdapter?.getItem(it)
                        if ((itemData as? TimelineDataType1)?.isExpanded == true) {
                            // The TimelineDataType1 companion is passed as the payload, so the
                            // item gets a partial bind instead of a full rebind.
                            fragment.timelineAdapter?.notifyItemChanged(it, TimelineDataType1)
                        }
                    }

                    // Refresh the state of the bottomsheet
                    (fragment.childFragmentManager.findFragmentByTag(CrystalBottomSheetFragmentV2::class.java.simpleName) as? CrystalBottomSheetFragmentV2)?.recyclerView?.requestLayout()
                }
            }
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        fragment.viewModel?.updateBottomSheetState(newState)
        // The separator is visible only when the sheet is collapsed and no bottom gradient exists.
        // For example, a collapsed sheet with gradient data gives GONE.
        container.findViewById<View>(R.id.bottomsheet_top_separator)?.visibility =
            if (newState == BottomSheetBehavior.STATE_COLLAPSED && fragment.viewModel?.crystalResponseLiveData?.value?.mapData?.bottomGradientData == null) View.VISIBLE else View.GONE
        if (newState == BottomSheetBehavior.STATE_SETTLING && !fragment.isAnimating) {
            fragment.viewModel?.handleBottomSheetDrag()
        }
        if (newState == BottomSheetBehavior.STATE_COLLAPSED && !fragment.isAnimating) {
            fragment.viewModel?.handleIfAnchorHeightHasChanged(behavior.peekHeight)
        }
    }
}
